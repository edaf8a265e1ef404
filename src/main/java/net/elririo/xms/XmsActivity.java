/*
 * Hosts the cocos2d-x game, loading the native "game" library and attaching the plugin wrapper to
 * this activity and its GL view. It holds the static ids and channel that IAPBase and IAccBase
 * read. onCreate first registers a logout listener that removes the floating button. It then sets
 * landscape orientation and the widget login UI before initSDK. Every SDK exception during setup
 * is swallowed, so a failed initialisation leaves no trace. The floating button is also removed
 * when the activity is destroyed.
 */
package net.elririo.xms;

import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

public class XmsActivity extends Cocos2dxActivity {
	/**
	 * These are mutable statics read directly by the adapters; serverId goes into both
	 * GameParamInfo and every PaymentInfo.
	 */
	public static  int cztype=2009;	
	public static  int cpId = 0;//CP ID
	public static  int gameId = 0;//游戏 ID
	public static  int serverId = 0;//游戏区服 ID
	/**
	 * Appended to the login verification URL and to the tab-joined login payload.
	 */
	public static String channel = "xy_uc";
	static
	{
		// Runs once when the class loads, before any onCreate.
		System.loadLibrary("game");
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        
       try {
			// 设置登出通知
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String msg) {
							// Only status 0 removes the floating button; other statuses are
							// ignored.
							if(statuscode==0){
								ucSdkDestroyFloatButton();
								// 说明已经登出成功
							}			
						}
					});
		} catch (UCCallbackListenerNullException e) {
		}
       
        try { 
        	GameParamInfo gpi = new GameParamInfo();
	        gpi.setCpId(cpId);
	        gpi.setGameId(gameId);
	        gpi.setServerId(serverId);       
	        //orientation ：控制用户界面横竖显示的枚举类型  LANDSCAPE:横屏 PORTRAIT:竖屏
	        UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
	        //设置使用SDK的登录界面
	        UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

   
	        UCGameSDK.defaultSDK().initSDK(this,UCLogLevel.WARN,false,gpi,
	        		new UCCallbackListener<String>() {		
        		/**
        		 * 初始化回调，通知初始化已完成。
        		 */
        		@Override
        		public void callback(int statuscode, String msg) {
        		}
        	});	
        } catch (Exception e) {
        }
    }

	private void ucSdkDestroyFloatButton() {
		// runOnUiThread runs the removal at once when already on the UI thread, as in onDestroy,
		// and posts it otherwise.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(
						XmsActivity.this);
			}
		});
	}
	@Override
	protected void onDestroy(){
		try {
			// The button is removed before the superclass teardown, and any exception from either
			// step is discarded.
			ucSdkDestroyFloatButton();
			super.onDestroy();
		} catch (Exception e) {
			
		}
	}
}

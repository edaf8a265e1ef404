/*
 * Bridges the cocos2d-x IAP plugin interface to the game SDK's payment call. payForProduct runs on
 * the main thread. It reads fields from the info table and builds a PaymentInfo with a generated
 * order id and role details parsed from a JSON string, then submits it to the SDK. Every outcome
 * is reported through InterfaceIAP.onPayResult with the adapter stored by the latest constructor.
 * A constructor must therefore run before any payment.
 */
package net.elririo.xms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.Hashtable;

import org.cocos2dx.plugin.InterfaceIAP;
import org.cocos2dx.plugin.PluginWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPBase implements InterfaceIAP.IAPAdapter {
    private static final String LOG_TAG = "IAPHUC";
    /**
     * Static and overwritten by every construction, so the last instance supplies both the
     * Activity and the adapter used in results.
     */
    private static Activity mContext = null;
    private static boolean bDebug = false;
    private static IAPBase mAdapter = null;	

    protected static void LogE(String msg, Exception e) {
        Log.e(LOG_TAG, msg, e);
        e.printStackTrace();
    }

    /**
     * Debug output stays silent until setDebugMode(true) is called.
     */
    protected static void LogD(String msg) {
        if (bDebug) {
            Log.d(LOG_TAG, msg);
        }
    }
    
    public IAPBase(Context context) {
        mContext = (Activity)context;
        mAdapter = this;
        
    }

    @Override
    public void configDeveloperInfo(Hashtable<String, String> devInfo) {
        LogD("initDeveloperInfo invoked " + devInfo.toString());
    }

    @Override
    public void payForProduct(final Hashtable<String, String> info) {
    	PluginWrapper.runOnMainThread(new Runnable() {
	    	@Override
			public void run() {
	    		try {
			    	String serverid = info.get("para2");
			    	String productName = info.get("para3");
			    	String internalid = info.get("para4");
			    	String username = info.get("para6");
			    	// The order id is internalid followed by the decimal digits of the offset
			    	// millisecond count. For example, internalid "42" and a difference of 5000
			    	// give "425000"; a missing para4 gives the prefix "null".
			    	String orderId = internalid + String.valueOf(System.currentTimeMillis() - 1356969600000L);
			    	
					PaymentInfo paymentInfo = new PaymentInfo();
					paymentInfo.setCustomInfo(orderId);
					paymentInfo.setServerId(XmsActivity.serverId);
	
					try
					{
						// para6 must be a JSON object with AppUserId, AppUserName and grade keys.
						// Malformed text or a missing key reports code 1 with an empty message,
						// and no payment is started.
						JSONObject jsonInfo = new JSONObject(username);
						String UserId = jsonInfo.getString("AppUserId"); //账号
						String UserName = jsonInfo.getString("AppUserName");
						String Grade = jsonInfo.getString("grade");
						paymentInfo.setRoleId(UserId);
						paymentInfo.setRoleName(UserName);
						paymentInfo.setGrade(Grade);
						paymentInfo.setNotifyUrl("http://pay.example/Module/Extend/SdkPay/UCNotify.ashx"); //服务器地址
					}catch (JSONException e)
					{
						payResult(1, "");
						return;
					}
					
					UCCallbackListener<OrderInfo> paymentCallback = new UCCallbackListener<OrderInfo>() {
						
						@Override
						public void callback(int statuscode, OrderInfo orderInfo) {
							// Success needs both status 0 and a non-null order; anything else maps
							// to code 1.
							if (statuscode == 0 && orderInfo != null) {
								String cpOrderId = orderInfo.getOrderId();
								float orderAmount = orderInfo.getOrderAmount();
								int payWay = orderInfo.getPayWay();
								String payWayName = orderInfo.getPayWayName();
								System.out.print(cpOrderId + "," + orderAmount + "," + payWay + "," + payWayName);
								payResult(0, "sucess!");
							} else {
								payResult(1, "");
								return;
							}
						}
					};
					
					UCGameSDK.defaultSDK().pay(mContext.getApplicationContext(), paymentInfo, paymentCallback);
	    		}catch (Exception e) {
	    			LogE("Remote call failed", e);
	    			payResult(1, "remote call failed");
	    		}
			}
    	});
    }

    
    @Override
    public void setDebugMode(boolean debug) {
    	bDebug = debug;
    }
    
    @Override
    public String getSDKVersion() {
        return "Unknown version";
    }

    /**
     * Results always go to the static adapter, which is still null if no instance was ever built.
     */
    private static void payResult(int ret, String msg) {
        InterfaceIAP.onPayResult(mAdapter, ret, msg);
    }
}

/*
 * Connects the cocos2d-x account plugin to the game SDK's login, logout, exit and role-report
 * calls. login opens the SDK login on the main thread. On success it checks the SDK session id
 * against an HTTP endpoint for the channel, then creates and shows the floating button. All
 * results go through accResult to InterfaceAcc.onAccResult with the adapter stored by the latest
 * constructor, so construction must come before any call. The codes used are 0 for a verified
 * login, 2 for any login failure and 200 for exit.
 */
package net.elririo.xms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import java.util.Hashtable;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.plugin.InterfaceAcc;
import org.cocos2dx.plugin.PluginWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class IAccBase implements InterfaceAcc.AccAdapter {

	private static final String LOG_TAG = "MyAccountIAccUC";
	/**
	 * Static state shared by every instance; each constructor replaces it.
	 */
	private static Activity mContext = null;
	private static boolean bDebug = false;
	private static IAccBase mAdapter = null;
	public static final String checkUsrurl = "http://pay.example/Module/Extend/SdkPay/UserByToken.ashx?channel=";

	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	public IAccBase(Context context) {
		mContext = (Activity) context;
		mAdapter = this;
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.e("MyGame", "login1");

				// A null-listener exception is only printed, so the caller gets no result in that
				// case.
				try {
					UCGameSDK.defaultSDK().login(
							mContext,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int statuscode, String data) {
									Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code="
											+ statuscode + ",msg=" + data);
									if (0 == statuscode) {
										String sessionId = UCGameSDK
												.defaultSDK().getSid();
										Log.w("mygame", "onSuccess:---");

										// Verification runs synchronously inside the SDK callback.
										// The floating button is requested only after it returns,
										// whatever its outcome.
										getServiceUidByToken(sessionId, "", "",
												"");

										ucSdkCreateFloatButton();
										ucSdkShowFloatButton();
									} else {
										accResult(2, "fail");
									}
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Blocking GET whose query is checkUsrurl plus the channel, then para1 token, para2 userName
	 * and para3 name. login passes empty strings, giving for example
	 * "...channel=xy_uc&para1=<sid>&para2=&para3=".
	 */
	protected static void getServiceUidByToken(String token, String userName,
			String name, String cellphone) {
		StringBuilder sb = new StringBuilder();
		sb.append(checkUsrurl).append(XmsActivity.channel).append("&para1=")
				.append(token).append("&para2=").append(userName)
				.append("&para3=").append(name);

		HttpGet request = new HttpGet(sb.toString());
		DefaultHttpClient client = new DefaultHttpClient();

		try {
			HttpResponse response = client.execute(request);
			// Only HTTP 200 moves on; any other status reports code 2.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(response.getEntity());
				Log.v("uc login", "阿明返回参数:"+ strResult);
				// The body must contain the text "result" before it is parsed, and a result value
				// of "1" means success.
				if (strResult != null && strResult.indexOf("result") >= 0) {
					JSONObject result = new JSONObject(strResult);
					if (result.getString("result").equals("1")) {  
						// The success payload joins userId, token and channel with tabs, for
						// example "1001\tabc\txy_uc".
						String serviceUid = result.getString("userId") + "\t" + token
								+ "\t" + XmsActivity.channel;
						// the session token is left out of the log
						Log.v("uc login", "传参数给lua登录:"+ result.getString("userId"));
						accResult(0, serviceUid);
					} else {
						Log.v("uc login", "登录失败");
						accResult(2, "fail");
					}
				} else {
					Log.v("uc login", "服务器返回  非200");
					accResult(2, "fail");
				}
			} else {
				Log.v("uc login", "服务器返回："+ response.getStatusLine().getStatusCode() + "!");
				accResult(2, "fail");
			}
		} catch (Exception e) {
			Log.v("uc login", "异常！");
			e.printStackTrace(); 
			accResult(2, "fail");
		} finally {
			// A new client is made on every call, so its connection manager is shut down in
			// finally on every path.
			client.getConnectionManager().shutdown();
		}

	}

	@Override
	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Log.e("MyGame", "logout1");

				try {
					// No result is sent from here. XmsActivity registers the SDK logout listener,
					// which removes the floating button.
					UCGameSDK.defaultSDK().logout();
				} catch (UCCallbackListenerNullException e) {
				}
				Log.e("MyGame", "logout1");
			}
		});
	}

	@Override
	public void setAccount() {
		Log.w("MyGame", "wdj Downjoy not impl");
	}

	@Override
	public void gameExit() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().exitSDK(mContext,
							new UCCallbackListener<String>() {

								@Override
								public void callback(int code, String msg) {
									// Only code -702 reports 200 "exit"; -703 and any other code
									// send nothing. An exception from exitSDK also reports 200.
									if (-703 == code) {
									} else if (-702 == code)
									{
										accResult(200, "exit");
									}
								}
							});
				} catch (Exception e) {
					accResult(200, "exit");
				}
			}
		});
	}

	@Override
	public void createRole(Hashtable<String, String> cpInfo) {
		// para1 must be JSON with AppUserId, AppUserName, grade, serverId and serverName. If any
		// is missing, the method returns silently and reports nothing.
		String roleInfo = cpInfo.get("para1");
		String UserId = "", UserName = "", Grade = "", zoneId = "", zoneName = "";

		try
		{
			JSONObject jsonInfo = new JSONObject(roleInfo);
			UserId = jsonInfo.getString("AppUserId"); //账号
			UserName = jsonInfo.getString("AppUserName");
			Grade = jsonInfo.getString("grade");
			zoneId = jsonInfo.getString("serverId");
			zoneName = jsonInfo.getString("serverName");
		}catch (JSONException e)
		{
			return;
		}
		
		try {
			JSONObject data = new JSONObject();
			data.put("roleId", UserId);
			data.put("roleName", UserName);
			data.put("roleLevel", Grade);
			data.put("zoneId", zoneId);
			data.put("zoneName", zoneName);
			// Sent under the "loginGameRole" key; SDK errors are swallowed without a result.
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", data);
		} catch (Exception e) {
		}
	}

	private void ucSdkCreateFloatButton() {
		// Creation and showing are both posted to the UI thread, in that order, so the button
		// exists before showFloatButton runs. A failed creation is only printed.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(
							mContext,
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode
													+ "  data == " + data);
								}
							});

				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 显示悬浮球
	 */
	private void ucSdkShowFloatButton() {
		mContext.runOnUiThread(new Runnable() {

			public void run() {
				try {
					// Shown at position 100.0, 50.0 with the final flag set to true.
					UCGameSDK.defaultSDK().showFloatButton(mContext, 100.0, 50.0,
							true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Passes a null adapter if no instance was constructed.
	 */
	private static void accResult(int ret, String msg) {
		InterfaceAcc.onAccResult(mAdapter, ret, msg);
	}
}

// Stand-in for the UC game SDK's sign-in and billing service: no UC server is reached, every call is logged
// with what it was given, and billing always answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
    private static final String TAG = "UCGameSDK";
    private static final UCGameSDK sdk = new UCGameSDK();

    private GameParamInfo gameParams;
    private UCOrientation orientation;
    private UCLoginFaceType loginFace;
    private UCCallbackListener<String> logoutListener;
    private String sid;
    private boolean floatButton;

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
        Log.i(TAG, "setOrientation " + orientation);
    }

    public void setLoginUISwitch(UCLoginFaceType loginFace) {
        this.loginFace = loginFace;
        Log.i(TAG, "setLoginUISwitch " + loginFace);
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        logoutListener = listener;
        Log.i(TAG, "setLogoutNotifyListener");
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo params,
            UCCallbackListener<String> listener) {
        gameParams = params;
        Log.i(TAG, "initSDK " + params + " orientation=" + orientation + " loginUI=" + loginFace
                + " logLevel=" + level + " debug=" + debug);
        listener.callback(0, "init");
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        if (gameParams == null) {
            Log.i(TAG, "login refused: initSDK not called");
            listener.callback(-1, "not initialised");
            return;
        }
        sid = UUID.randomUUID().toString();
        Log.i(TAG, "login sid=" + sid);
        listener.callback(0, "login");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        if (logoutListener == null) {
            throw new UCCallbackListenerNullException();
        }
        sid = null;
        Log.i(TAG, "logout");
        logoutListener.callback(0, "logout");
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        Log.i(TAG, "exitSDK");
        listener.callback(-702, "exit");
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        if (sid == null) {
            throw new UCFloatButtonCreateException("no session");
        }
        floatButton = true;
        Log.i(TAG, "float button created");
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        Log.i(TAG, floatButton ? "float button shown at " + x + "," + y + " visible=" + visible : "no float button to show");
    }

    public void destoryFloatButton(Activity activity) {
        floatButton = false;
        Log.i(TAG, "float button removed");
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
        Log.i(TAG, "pay " + info);
        listener.callback(-1, null);
    }
}

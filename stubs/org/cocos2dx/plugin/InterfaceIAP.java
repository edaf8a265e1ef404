// Stand-in for the cocos2d-x payment plug-in interface: results go to the game, here to the log.
package org.cocos2dx.plugin;

import android.util.Log;

import java.util.Hashtable;

public class InterfaceIAP {
    public interface IAPAdapter {
        void configDeveloperInfo(Hashtable<String, String> devInfo);

        void payForProduct(Hashtable<String, String> info);

        void setDebugMode(boolean debug);

        String getSDKVersion();
    }

    public static void onPayResult(IAPAdapter adapter, int ret, String msg) {
        Log.i("PluginResult", adapter.getClass().getSimpleName() + " " + ret + " " + msg);
    }
}

// Stand-in for the cocos2d-x account plug-in interface: results go to the game, here to the log.
package org.cocos2dx.plugin;

import android.util.Log;

import java.util.Hashtable;

public class InterfaceAcc {
    public interface AccAdapter {
        void login();

        void logout();

        void setAccount();

        void gameExit();

        void createRole(Hashtable<String, String> cpInfo);
    }

    public static void onAccResult(AccAdapter adapter, int ret, String msg) {
        Log.i("PluginResult", adapter.getClass().getSimpleName() + " " + ret + " " + msg);
    }
}

// Stand-in for the cocos2d-x plug-in layer: runs plug-in work on the main thread; the engine it joins is not rebuilt.
package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
    /**
     * Empty here, while cocos2d-x's PluginWrapper stores this context.
     */
    public static void init(Context context) {
    }

    public static void setGLSurfaceView(GLSurfaceView view) {
    }

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

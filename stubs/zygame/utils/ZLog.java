// SDK 核心的替身。
package zygame.utils;

import android.util.Log;

public class ZLog {

    private static final String TAG = "ZLog";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

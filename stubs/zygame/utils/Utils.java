// SDK 核心的替身；宿主以 setContext 交入游戏 Activity。
package zygame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

public class Utils {

    private static Activity context;

    public static void setContext(Activity activity) {
        context = activity;
    }

    public static Context getContext() {
        return context;
    }

    public static Boolean getIsLandScape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 替身以包名为应用 ID */
    public static String getAppID() {
        return context.getPackageName();
    }

    /** 应用的 meta-data，没有时为 null */
    public static String getMetaDataKey(String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void close() {
        context.finish();
    }
}

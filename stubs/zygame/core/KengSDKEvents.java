// SDK 核心的替身。
package zygame.core;

import zygame.listeners.PayListener;

public class KengSDKEvents {

    private static PayListener payListener;

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}

// SDK 核心的替身：防沉迷只记下是谁在玩。
package zygame.anti;

import zygame.listeners.CommonCallListener;
import zygame.utils.ZLog;

public class AddictionUtils {

    public static void authenticate(int age, String userId, CommonCallListener listener) {
        ZLog.log("防沉迷--实名玩家，年龄：" + age);
    }

    public static void authenticateGuest() {
        ZLog.log("防沉迷--游客");
    }
}

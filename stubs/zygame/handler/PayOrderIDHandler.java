// SDK 核心的替身。
package zygame.handler;

import java.util.UUID;

public class PayOrderIDHandler {

    public static String getOrderID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

// SDK 核心的替身。
package zygame.handler;

import java.util.HashMap;

import zygame.data.ProductData;

public class PayHandler {

    private static final PayHandler instance = new PayHandler();

    public final PayCodes payCodes = new PayCodes();

    public static PayHandler getInstance() {
        return instance;
    }

    public static class PayCodes extends HashMap<Integer, ProductData> {

        public ProductData getProductData(int id) {
            return get(id);
        }
    }
}

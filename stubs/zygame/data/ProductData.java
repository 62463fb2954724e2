// SDK 核心的替身：价格单位为元。
package zygame.data;

public class ProductData {

    private final String name;
    private final String desc;
    private final double price;

    public ProductData(String name, String desc, double price) {
        this.name = name;
        this.desc = desc;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }
}

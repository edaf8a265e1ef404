// Stand-in for the UC game SDK: a paid order. The billing stand-in answers unpaid, so none is ever made.
package cn.uc.gamesdk.info;

public class OrderInfo {
    public String getOrderId() {
        return null;
    }

    public float getOrderAmount() {
        return 0;
    }

    public int getPayWay() {
        return 0;
    }

    public String getPayWayName() {
        return null;
    }
}

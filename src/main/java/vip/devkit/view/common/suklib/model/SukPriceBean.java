/*
 * Holds an item id, three attribute values, a price and a stock figure, and keeps one shared
 * static reference to a bean. The no-arg constructor and getInstance store into that reference,
 * and setmSukPriceBean can replace it.
 */
package vip.devkit.view.common.suklib.model;

/**
 * 单例模式
 *
 */

public class SukPriceBean {

    private String sukId;//sukId
    private String Attrs1;
    private String Attrs2;
    private String Attrs3;
    private double Price;
    private int Stock;


    /**
     * Shared by every caller of getInstance. The six-argument constructor never assigns it.
     */
    private static SukPriceBean mSukPriceBean = null;

    /**
     * Each no-arg construction overwrites the shared reference, so getInstance afterwards returns
     * the most recently built bean.
     */
    public SukPriceBean(){
        mSukPriceBean = this;
    }

    /**
     * Creates and stores a bean only when none is stored. Otherwise it returns the stored one.
     */
    public static synchronized SukPriceBean getInstance() {
        if (mSukPriceBean == null){
            mSukPriceBean = new SukPriceBean();
        }
        return mSukPriceBean;
    }

    public String getSukId() {
        return sukId;
    }

    public void setSukId(String sukId) {
        this.sukId = sukId;
    }

    public String getAttrs1() {
        return Attrs1;
    }

    public void setAttrs1(String attrs1) {
        Attrs1 = attrs1;
    }

    public String getAttrs2() {
        return Attrs2;
    }

    public void setAttrs2(String attrs2) {
        Attrs2 = attrs2;
    }

    public String getAttrs3() {
        return Attrs3;
    }

    public void setAttrs3(String attrs3) {
        Attrs3 = attrs3;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public static SukPriceBean getmSukPriceBean() {
        return mSukPriceBean;
    }

    /**
     * Passing null makes the next getInstance create a fresh, empty bean.
     */
    public static void setmSukPriceBean(SukPriceBean mSukPriceBean) {
        SukPriceBean.mSukPriceBean = mSukPriceBean;
    }

    /**
     * Beans built here stay separate from the shared reference, so getInstance does not return
     * them.
     */
    public SukPriceBean(String sukId, String attrs1, String attrs2, String attrs3, double price, int stock) {
        this.sukId = sukId;
        Attrs1 = attrs1;
        Attrs2 = attrs2;
        Attrs3 = attrs3;
        Price = price;
        Stock = stock;
    }

    @Override
    public String toString() {
        return "SukPriceBean{" +
                "sukId='" + sukId + '\'' +
                ", Attrs1='" + Attrs1 + '\'' +
                ", Attrs2='" + Attrs2 + '\'' +
                ", Attrs3='" + Attrs3 + '\'' +
                ", Price=" + Price +
                ", Stock=" + Stock +
                '}';
    }
}

/*
 * Carries one chosen item's id, up to three attribute values, a count, a price and a combined
 * attribute string, and lets that data pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is how the platform rebuilds instances, and it does so through that
 * constructor. The other constructors and the setters let callers fill the bean directly.
 */
package vip.devkit.view.common.suklib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuKResultBean implements Parcelable {

    private String sukId;
    private String attrs1;
    private String attrs2;
    private String attrs3;
    private int count;
    private double price;
    private String attrsStr;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A Parcel stores no field names, so this write order must match the reads in the Parcel
        // constructor exactly. A new field must be added at the same position in both places.
        parcel.writeString(sukId);
        parcel.writeString(attrs1);
        parcel.writeString(attrs2);
        parcel.writeString(attrs3);
        parcel.writeInt(count);
        parcel.writeDouble(price);
        parcel.writeString(attrsStr);
    }

    @Override
    public int describeContents() {
        // Returning 0 says the flattened content holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by its name, CREATOR, when unparceling, so renaming
     * it breaks reading the bean back.
     */
    public static final Creator<SuKResultBean> CREATOR = new Creator<SuKResultBean>() {

        @Override
        public SuKResultBean createFromParcel(Parcel parcel) {
            return new SuKResultBean(parcel);
        }

        @Override
        public SuKResultBean[] newArray(int i) {
            // The array has the requested size, and every element starts as null.
            return new SuKResultBean[i];
        }
    };

    public String getSukId() {
        return sukId;
    }

    public void setSukId(String sukId) {
        this.sukId = sukId;
    }

    public String getAttrs1() {
        return attrs1;
    }

    public void setAttrs1(String attrs1) {
        this.attrs1 = attrs1;
    }

    public String getAttrs2() {
        return attrs2;
    }

    public void setAttrs2(String attrs2) {
        this.attrs2 = attrs2;
    }

    public String getAttrs3() {
        return attrs3;
    }

    public void setAttrs3(String attrs3) {
        this.attrs3 = attrs3;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getAttrsStr() {
        return attrsStr;
    }

    public void setAttrsStr(String attrsStr) {
        this.attrsStr = attrsStr;
    }

    public static Creator<SuKResultBean> getCREATOR() {
        return CREATOR;
    }

    public SuKResultBean(String sukId, String attrs1, String attrs2, String attrs3, int count, double price, String attrsStr) {
        this.sukId = sukId;
        this.attrs1 = attrs1;
        this.attrs2 = attrs2;
        this.attrs3 = attrs3;
        this.count = count;
        this.price = price;
        this.attrsStr = attrsStr;

    }

    /**
     * Reads the strings, then count as an int, price as a double, and attrsStr last, mirroring
     * writeToParcel. Any mismatch would shift values into the wrong fields.
     */
    protected SuKResultBean(Parcel parcel) {
        this.sukId = parcel.readString();
        this.attrs1 = parcel.readString();
        this.attrs2 = parcel.readString();
        this.attrs3 = parcel.readString();
        this.count = parcel.readInt();
        this.price = parcel.readDouble();
        this.attrsStr = parcel.readString();
    }

    /**
     * Leaves the strings null, count 0 and price 0.0 until setters fill them.
     */
    public SuKResultBean() {

    }

    @Override
    public String toString() {
        return "SuKResultBean{" +
                "sukId='" + sukId + '\'' +
                ", attrs1='" + attrs1 + '\'' +
                ", attrs2='" + attrs2 + '\'' +
                ", attrs3='" + attrs3 + '\'' +
                ", count=" + count +
                ", price=" + price +
                ", attrsStr='" + attrsStr + '\'' +
                '}';
    }
}

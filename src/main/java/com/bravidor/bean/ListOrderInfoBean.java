package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order line item passed between Android components as a Parcel. Price and status are kept as
 * text.
 */
public class ListOrderInfoBean implements Parcelable {

    private int busId;
    private String goodsImg;
    private String type;
    private int orderInfoId;
    private String orderNo;
    private String createTime;
    private String goodsPrice;
    private String orderStatus;
    private String updateTime;
    private String superOrderNo;
    private String goodsName;

    public int getBusId() {
        return busId;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(int orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSuperOrderNo() {
        return superOrderNo;
    }

    public void setSuperOrderNo(String superOrderNo) {
        this.superOrderNo = superOrderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (int, string, string, int, then seven strings) must match the read
     * order in the Parcel constructor field for field. Adding, removing or moving a field on only
     * one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.busId);
        dest.writeString(this.goodsImg);
        dest.writeString(this.type);
        dest.writeInt(this.orderInfoId);
        dest.writeString(this.orderNo);
        dest.writeString(this.createTime);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.orderStatus);
        dest.writeString(this.updateTime);
        dest.writeString(this.superOrderNo);
        dest.writeString(this.goodsName);
    }

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public ListOrderInfoBean() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. writeString and readString
     * carry null through, so null string fields stay null.
     */
    protected ListOrderInfoBean(Parcel in) {
        this.busId = in.readInt();
        this.goodsImg = in.readString();
        this.type = in.readString();
        this.orderInfoId = in.readInt();
        this.orderNo = in.readString();
        this.createTime = in.readString();
        this.goodsPrice = in.readString();
        this.orderStatus = in.readString();
        this.updateTime = in.readString();
        this.superOrderNo = in.readString();
        this.goodsName = in.readString();
    }

    public static final Parcelable.Creator<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> CREATOR = new Parcelable.Creator<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean>() {
        public CommodityEntity.BodyBean.ListBean.ListOrderInfoBean createFromParcel(Parcel source) {
            return new CommodityEntity.BodyBean.ListBean.ListOrderInfoBean(source);
        }

        public CommodityEntity.BodyBean.ListBean.ListOrderInfoBean[] newArray(int size) {
            return new CommodityEntity.BodyBean.ListBean.ListOrderInfoBean[size];
        }
    };
}

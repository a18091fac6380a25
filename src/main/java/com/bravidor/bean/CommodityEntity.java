/*
 * Models one page of the user's orders. body carries the page count and a list of orders, and each
 * order carries its order lines. Orders and order lines both implement Parcelable. An order's
 * writeToParcel writes its lines with writeTypedList, so a whole order, lines included, travels as
 * one Parcel. It comes back through ListBean.CREATOR, which uses ListOrderInfoBean.CREATOR to
 * rebuild the lines. Order lines have a setter for every field, while an order has none and cannot
 * change after it is built.
 */
package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of paylist / crmOrderList: one page of the user's orders, each with its order lines.
 */
public class CommodityEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Page count of the listing. As a primitive it reads 0, not null, when the answer never
         * set it.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. Parcelable because the adapters pass it to OrderBrandDetailActivity as the
         * "info" extra.
         */
        public static class ListBean implements Parcelable {

            private String orderNo;
            private String createTime;
            /**
             * "DDZT01-01" unpaid, "DDZT01-02"/"DDZT01-09" paid, ...
             */
            private String orderStatus;
            /**
             * Price as text, may have a decimal point.
             */
            private String orderPrice;
            /**
             * Set only for errand orders, null for goods orders.
             */
            private String errandId;
            /**
             * orderId is an int while errandId is text. Both are written to the Parcel, so both
             * survive the trip to the next screen.
             */
            private int orderId;
            private List<ListOrderInfoBean> listOrderInfo;

            public String getOrderNo() {
                return orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getErrandId() {
                return errandId;
            }

            public int getOrderId() {
                return orderId;
            }

            public List<ListOrderInfoBean> getListOrderInfo() {
                return listOrderInfo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.orderNo);
                dest.writeString(this.createTime);
                dest.writeString(this.orderStatus);
                dest.writeString(this.orderPrice);
                dest.writeString(this.errandId);
                dest.writeInt(this.orderId);
                dest.writeTypedList(this.listOrderInfo);
            }

            /**
             * Declared explicitly because adding the Parcel constructor removes Java's implicit
             * no-argument constructor. Without it, code that builds an empty ListBean would not
             * compile.
             */
            public ListBean() {
            }

            /**
             * Reads the fields back in writeToParcel's order: five strings, the int, then the
             * lines rebuilt one by one through ListOrderInfoBean.CREATOR. Reading orderId before
             * errandId, for example, would treat errandId's data as an int and throw every later
             * field off position.
             */
            protected ListBean(Parcel in) {
                this.orderNo = in.readString();
                this.createTime = in.readString();
                this.orderStatus = in.readString();
                this.orderPrice = in.readString();
                this.errandId = in.readString();
                this.orderId = in.readInt();
                this.listOrderInfo = in.createTypedArrayList(ListOrderInfoBean.CREATOR);
            }

            /**
             * Android looks up this public static field named CREATOR by reflection when it
             * unparcels a ListBean, such as the "info" extra. Renaming the field or making it
             * non-public stops that extra from being read back.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, for the Parcel
                    // machinery to populate.
                    return new ListBean[size];
                }
            };

            /**
             * Order line item passed between Android components as a Parcel. Price and status are kept as
             * text.
             */
            public static class ListOrderInfoBean implements Parcelable {

                /**
                 * busId and orderInfoId are ints and read 0 when never set. The string fields of a
                 * line read null in that case.
                 */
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

                /**
                 * The type is spelled out with fully qualified nested names, but the field works
                 * like ListBean.CREATOR. ListBean's Parcel constructor passes it to
                 * createTypedArrayList to rebuild each line, so it must stay public, static and
                 * named CREATOR.
                 */
                public static final Parcelable.Creator<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean> CREATOR = new Parcelable.Creator<CommodityEntity.BodyBean.ListBean.ListOrderInfoBean>() {
                    public CommodityEntity.BodyBean.ListBean.ListOrderInfoBean createFromParcel(Parcel source) {
                        // Reads exactly what one line's writeToParcel wrote, two ints and nine
                        // strings, so the next line's data starts where this one ends.
                        return new CommodityEntity.BodyBean.ListBean.ListOrderInfoBean(source);
                    }

                    public CommodityEntity.BodyBean.ListBean.ListOrderInfoBean[] newArray(int size) {
                        // Gives Parcel's array support an empty array of the requested size.
                        return new CommodityEntity.BodyBean.ListBean.ListOrderInfoBean[size];
                    }
                };
            }
        }
    }
}

package com.bravidor.bean;

import java.util.List;

/**
 * Answer of shopList: the user's shopping cart.
 */
public class CarEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListShopInfoBean> listShopInfo;

        public List<ListShopInfoBean> getListShopInfo() {
            return listShopInfo;
        }

        public static class ListShopInfoBean {

            private int id;
            private String goodsName;
            private String businessTypeName;
            /**
             * Price as text, may have a decimal point, e.g. "12.9".
             */
            private String price;
            /**
             * "商标", "版权" or "专利".
             */
            private String type;
            /**
             * Selection state in the cart, not part of the answer.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}

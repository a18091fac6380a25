/*
 * Maps a body of two int amounts, soldPay and unWithdrawPrice; being ints, each reads 0 when unset
 * and holds whole units only.
 */
package com.bravidor.bean;

public class SoldPayEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int soldPay;
        private int unWithdrawPrice;

        public int getSoldPay() {
            return soldPay;
        }

        public int getUnWithdrawPrice() {
            return unWithdrawPrice;
        }
    }
}

/*
 * Lists the bank cards the user has used before as body, then list, then one row per card. Each
 * row holds the holder's real name, opening bank, bank location and card number as text. Every
 * field has only a getter, so rows are read-only once filled.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of getCards: the bank cards the user has used before.
 */
public class CardEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String usrRealName;
            private String bankOpen;
            private String bankLocal;
            private String bankCardNo;

            public String getUsrRealName() {
                return usrRealName;
            }

            public String getBankOpen() {
                return bankOpen;
            }

            public String getBankLocal() {
                return bankLocal;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }
        }
    }
}

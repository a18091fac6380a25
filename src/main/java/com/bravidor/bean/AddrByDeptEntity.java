package com.bravidor.bean;

import java.util.List;

/**
 * Answer of AddrByDept: the first column of departments, each with its addresses in listAddr.
 */
public class AddrByDeptEntity extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String departCode;
        private String departName;
        private List<AddrByDeptItem> listAddr;

        /**
         * Selection state in the department picker, not part of the answer.
         */
        private boolean check;

        public String getDepartCode() {
            return departCode;
        }

        public String getDepartName() {
            return departName;
        }

        public List<AddrByDeptItem> getListAddr() {
            return listAddr;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

/*
 * Models one server reply: request and response ids, a time string, a success flag, an int code
 * and an info text, followed by the payload. The payload has two slots: body2 as an untyped
 * Object, and body as a list of BodyBean records holding ids, statuses, a title, a price, a file
 * list and a selection flag. Nothing here converts, validates or links the two slots; values go in
 * through setters and come out unchanged. Unlike AgentEntity, none of these classes implements
 * Parcelable, so they cannot be written to a Parcel as they stand.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * success and code are primitives, so a reply that leaves them out reads as false and 0, while the
 * String, Object and List fields read as null.
 */
public class BalanceEntity {

    /**
     * 请求ID
     */
    private String requestId;
    /**
     * 响应ID
     */
    private String responseId;
    /**
     * 响应时间
     */
    private String time;
    /**
     * 请求是否成功
     */
    private boolean success;
    /**
     * 返回码
     */
    private int code;
    /**
     * 错误信息
     */
    private String info;
    /**
     * 剩余余额
     */
    private Object body2;


    /**
     * Null until set, and separate from body2: filling one never touches the other, so a caller
     * must know which slot its reply uses.
     */
    private List<BodyBean> body;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returned independently of code; nothing here derives one from the other.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored object without a cast; check its runtime type with instanceof before
     * casting, since a wrong cast throws ClassCastException.
     */
    public Object getBody2() {
        return body2;
    }

    public void setBody2(Object body2) {
        this.body2 = body2;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One record of the body list. The sample above shows values as they may arrive, including
     * numbers like price 88.0 and several nulls. Every field except isCheck and fileUrl is a
     * String. Numeric values must be parsed before arithmetic, and a missing value stays null
     * instead of becoming 0.
     */
    public static class BodyBean {

        /**
         * busiType : 0
         * dwellAddr : 20
         * price : 88.0
         * createTime : 1526260362000
         * errandType : 2
         * errandStatus : 0
         * usrId : 2012
         * errandId : 201805140000146
         * classifyDomain : 20
         * publishStatus : 1
         * errandTitle : 残障人士陪护()
         * faciUsrId : null
         * isRobOrder : 0
         * robId : null
         * remark : null
         * faciId : null
         * robTime : null
         * faciName : null
         * usrName : null
         * isReply : 0
         * fileUrl : []
         * reseFiel1 : 1
         * reseFiel2 : 2041
         * isCheck : false
         */

        private String mobilePhone;
        private String busiType;
        private String dwellAddr;
        /**
         * Held as text. For the sample value "88.0", Integer.parseInt throws
         * NumberFormatException, while Double.parseDouble yields 88.0.
         */
        private String price;
        /**
         * The sample value has 13 digits, beyond int range, so parse it with Long.parseLong rather
         * than Integer.parseInt.
         */
        private String createTime;
        private String errandType;
        private String errandStatus;
        /**
         * Text here, unlike the int usrId of AgentEntity. Integer.parseInt throws
         * NumberFormatException on null or non-numeric text, so guard before comparing the two.
         */
        private String usrId;
        /**
         * Like the nested facilitatorId values in AgentEntity, the sample id has fifteen digits;
         * parse it as a long, never an int.
         */
        private String errandId;
        private String classifyDomain;
        private String publishStatus;
        private String errandTitle;
        /**
         * The sample shows null here, as it does for robId, robTime, faciId, faciName and usrName;
         * the getters return that null as is, so check before calling String methods on it.
         */
        private String faciUsrId;
        private String isRobOrder;
        private String robId;
        private String remark;
        private String faciId;
        private String robTime;
        private String faciName;
        private String usrName;
        private String isReply;
        private String reseFiel1;
        private String reseFiel2;
        /**
         * The only primitive field of the record, so it defaults to false and can never be null.
         */
        private boolean isCheck;
        /**
         * A list of file addresses, as in the sample above, or text. Like body2 its concrete type
         * is only known at run time.
         */
        private Object fileUrl;

        /**
         * Because the field is named isCheck and the accessors are isCheck and setCheck, JavaBeans
         * introspection reports a boolean property named check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getClassifyDomain() {
            return classifyDomain;
        }

        public void setClassifyDomain(String classifyDomain) {
            this.classifyDomain = classifyDomain;
        }

        public String getFaciUsrId() {
            return faciUsrId;
        }

        public void setFaciUsrId(String faciUsrId) {
            this.faciUsrId = faciUsrId;
        }

        public String getErrandId() {
            return errandId;
        }

        public void setErrandId(String errandId) {
            this.errandId = errandId;
        }

        public String getReseFiel2() {
            return reseFiel2;
        }

        public void setReseFiel2(String reseFiel2) {
            this.reseFiel2 = reseFiel2;
        }

        public String getReseFiel1() {
            return reseFiel1;
        }

        public void setReseFiel1(String reseFiel1) {
            this.reseFiel1 = reseFiel1;
        }

        public String getUsrId() {
            return usrId;
        }

        public void setUsrId(String usrId) {
            this.usrId = usrId;
        }

        public String getIsRobOrder() {
            return isRobOrder;
        }

        public void setIsRobOrder(String isRobOrder) {
            this.isRobOrder = isRobOrder;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFaciId() {
            return faciId;
        }

        public void setFaciId(String faciId) {
            this.faciId = faciId;
        }

        public String getRobTime() {
            return robTime;
        }

        public void setRobTime(String robTime) {
            this.robTime = robTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Stores the text unchecked; a value such as "abc" is accepted here and fails only when
         * something parses it.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getErrandStatus() {
            return errandStatus;
        }

        public void setErrandStatus(String errandStatus) {
            this.errandStatus = errandStatus;
        }

        public String getBusiType() {
            return busiType;
        }

        public void setBusiType(String busiType) {
            this.busiType = busiType;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getRobId() {
            return robId;
        }

        public void setRobId(String robId) {
            this.robId = robId;
        }

        public String getErrandTitle() {
            return errandTitle;
        }

        public void setErrandTitle(String errandTitle) {
            this.errandTitle = errandTitle;
        }

        public String getDwellAddr() {
            return dwellAddr;
        }

        public void setDwellAddr(String dwellAddr) {
            this.dwellAddr = dwellAddr;
        }

        public String getFaciName() {
            return faciName;
        }

        public void setFaciName(String faciName) {
            this.faciName = faciName;
        }

        public String getUsrName() {
            return usrName;
        }

        public void setUsrName(String usrName) {
            this.usrName = usrName;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getIsReply() {
            return isReply;
        }

        public void setIsReply(String isReply) {
            this.isReply = isReply;
        }

        public String getErrandType() {
            return errandType;
        }

        public void setErrandType(String errandType) {
            this.errandType = errandType;
        }


    }
}

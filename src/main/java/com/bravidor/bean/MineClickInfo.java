/*
 * Holds a payload whose body gives an int usrId and an auditStatus string. code, info, requestId
 * and responseId are kept as untyped Object values and are mapped to their JSON keys by
 * @SerializedName, so renaming those Java fields leaves the keys unchanged.
 */
package com.bravidor.bean;

import com.google.gson.annotations.SerializedName;

public class MineClickInfo extends BaseEntity {

    private BodyBean body;
    /**
     * Because the type is Object, Gson picks the Java type from the JSON: numbers become Double,
     * so a code of 200 reads back as 200.0, and JSON objects become maps. Check the runtime type
     * before casting.
     */
    @SerializedName("code")
    private Object codeX;
    @SerializedName("info")
    private Object infoX;
    @SerializedName("requestId")
    private Object requestIdX;
    @SerializedName("responseId")
    private Object responseIdX;


    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public Object getRequestIdX() {
        return requestIdX;
    }

    public void setRequestIdX(Object requestIdX) {
        this.requestIdX = requestIdX;
    }

    public Object getResponseIdX() {
        return responseIdX;
    }

    public void setResponseIdX(Object responseIdX) {
        this.responseIdX = responseIdX;
    }

    public Object getCodeX() {
        return codeX;
    }

    public void setCodeX(Object codeX) {
        this.codeX = codeX;
    }

    public Object getInfoX() {
        return infoX;
    }

    public void setInfoX(Object infoX) {
        this.infoX = infoX;
    }

    public static class BodyBean {

        private int usrId;
        private String auditStatus;

        public int getUsrId() {
            return usrId;
        }

        public void setUsrId(int usrId) {
            this.usrId = usrId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}

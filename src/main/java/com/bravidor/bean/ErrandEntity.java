/*
 * A serializable, mutable record of one errand order: ids, status and type codes paired with
 * display names, contact and address text, timestamps, several spare string fields, and a boolean
 * selection flag. Every field is a String, int or boolean, and none is transient, so standard Java
 * serialization writes the whole object, check included. Accessors only read or write their own
 * field. No method derives a value, checks a status or keeps a code in step with its name.
 */
package com.bravidor.bean;

import java.io.Serializable;

public class ErrandEntity implements Serializable {

    /**
     * errandId is a String while usrId and robId are ints, so code that compares ids across these
     * fields has to convert between them.
     */
    private String errandId ; //跑腿订单id
    /**
     * Each code field has a separate name field (errandStatus and errandStatusName, busiType and
     * busiTypeName, errandType and errandTypeName). They are set independently, so changing a code
     * without its name leaves the two out of step.
     */
    private String errandStatus; //订单状态
    private String time;  //跑腿任务时间
    private String busiType; //业务类型
    private String mobilePhone; //联系电话
    private String busiTypeName;  //业务类型名称
    private String errandStatusName;  //订单状态名称
    private String errandType;  //订单类型
    private String errandTypeName; //订单类型名字
    private String createTime;
    private String updateTime; //修改
    private String remark; //收寄地址
    /**
     * usrId and robId default to 0, so an unset robId and one explicitly set to 0 look the same.
     */
    private int usrId; //联系人ID
    private int robId; //接单人ID
    private String errandTitle; //标题
    private String dwellAddr; //取件地点
    /**
     * faciId and faciName are separate fields, and neither is filled from the other.
     */
    private String faciId;
    /**
     * updateAccounts and addAccounts are ints and read 0 when never set.
     */
    private int updateAccounts;
    private int addAccounts;
    /**
     * price is an int here, whereas ContentBean and BuyPatentPostEntity keep price as a String. An
     * unset price reads as 0.
     */
    private int price;
    /**
     * reseField1 and reseField3 are distinct from reseFiel1 and reseFiel2 below. Each has its own
     * accessors, so setting one never changes another.
     */
    private String reseField1;
    private String reseField3;
    private String domainName;
    private String orderNo; //跑腿订单号
    private String publishStatus;
    /**
     * isRobOrder and publishStatus are text, not booleans, so any check on them depends on the
     * exact strings that were set.
     */
    private String isRobOrder; //是否已接单
    private String dwellAddrName; // 地址名称
    /**
     * isReply is likewise a String and can be null.
     */
    private String isReply;
    /**
     * cityName, dwellAddr and dwellAddrName are stored separately; no method joins them into one
     * address.
     */
    private String cityName; //城市
    /**
     * fileUrl is stored as given, with no parsing or check.
     */
    private String fileUrl; //公文腿文件地址
    private String usrName; //联系人
    private String classifyDomain; //领域
    private String reseFiel1;
    private String reseFiel2;
    /**
     * superOrderNo, orderNo and orderId are three independent strings; nothing here links one
     * order to another through them.
     */
    private String superOrderNo;
    private String faciName;
    private String orderId;

    /**
     * check is the only boolean field. It starts false and changes only through setCheck.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getReseFiel2() {
        return reseFiel2;
    }

    public void setReseFiel2(String reseFiel2) {
        this.reseFiel2 = reseFiel2;
    }

    public String getFaciName() {
        return faciName;
    }

    public void setFaciName(String faciName) {
        this.faciName = faciName;
    }



    public String getSuperOrderNo() {
        return superOrderNo;
    }

    public void setSuperOrderNo(String superOrderNo) {
        this.superOrderNo = superOrderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getErrandTypeName() {
        return errandTypeName;
    }

    public void setErrandTypeName(String errandTypeName) {
        this.errandTypeName = errandTypeName;
    }

    public String getDwellAddrName() {
        return dwellAddrName;
    }

    public void setDwellAddrName(String dwellAddrName) {
        this.dwellAddrName = dwellAddrName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClassifyDomain() {
        return classifyDomain;
    }

    public void setClassifyDomain(String classifyDomain) {
        this.classifyDomain = classifyDomain;
    }

    public String getErrandId() {
        return errandId;
    }

    public void setErrandId(String errandId) {
        this.errandId = errandId;
    }

    public String getReseField3() {
        return reseField3;
    }

    public void setReseField3(String reseField3) {
        this.reseField3 = reseField3;
    }

    public String getReseField1() {
        return reseField1;
    }

    public void setReseField1(String reseField1) {
        this.reseField1 = reseField1;
    }

    public int getUsrId() {
        return usrId;
    }

    public void setUsrId(int usrId) {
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getAddAccounts() {
        return addAccounts;
    }

    public void setAddAccounts(int addAccounts) {
        this.addAccounts = addAccounts;
    }

    public int getUpdateAccounts() {
        return updateAccounts;
    }

    public void setUpdateAccounts(int updateAccounts) {
        this.updateAccounts = updateAccounts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public String getErrandType() {
        return errandType;
    }

    public void setErrandType(String errandType) {
        this.errandType = errandType;
    }

    public String getBusiTypeName() {
        return busiTypeName;
    }

    public void setBusiTypeName(String busiTypeName) {
        this.busiTypeName = busiTypeName;
    }

    public String getErrandStatusName() {
        return errandStatusName;
    }

    public void setErrandStatusName(String errandStatusName) {
        this.errandStatusName = errandStatusName;
    }

    public String getIsReply() {
        return isReply;
    }

    public void setIsReply(String isReply) {
        this.isReply = isReply;
    }

    public String getFaciId() {
        return faciId;
    }

    public void setFaciId(String faciId) {
        this.faciId = faciId;
    }

    public int getRobId() {
        return robId;
    }

    public void setRobId(int robId) {
        this.robId = robId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getReseFiel1() {
        return reseFiel1;
    }

    /**
     * Writes reseFiel1 only, not reseField1.
     */
    public void setReseFiel1(String reseFiel1) {
        this.reseFiel1 = reseFiel1;
    }
}

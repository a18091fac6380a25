/*
 * Holds the user values that LoginEntity carries as its body, each as a private String with its
 * own getter and setter and no checks between fields. No constructor is declared, so every field
 * starts null until its setter runs. Only getNoType replaces that null with an empty string; every
 * other getter returns the stored value directly, null included.
 */
package com.bravidor.bean;

public class LoginBodyBean  {

    /**
     * Every field is a String, even ones whose names suggest numbers. Arithmetic on any of them
     * first needs a parse such as Integer.parseInt, which throws NumberFormatException for null,
     * empty or non-digit text.
     */
    private String usrId;
    private String noType;
    private String usrAccount;
    private String usrPwd;
    private String usrType;
    private String facilitatorId;
    private String usrAlias;
    private String reTime;
    private String accountStatus;
    private String integral;
    private String soldPay;
    private String invitationCode;
    private String upInvitCode;
    private String accreditNo;
    /**
     * isDemo and isInside are Strings rather than booleans, so a test must compare text and also
     * handle null, which is what they hold until set.
     */
    private String isDemo;
    private String isInside;

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    /**
     * Unlike the other getters, this one guards against null: an unset noType comes back as "", so
     * callers can compare or concatenate without a null check. The cost is that an empty value and
     * a missing one can no longer be told apart.
     */
    public String getNoType() {
        return noType == null ? "" : noType;
    }

    public void setNoType(String noType) {
        this.noType = noType;
    }

    public String getUsrAccount() {
        return usrAccount;
    }

    public void setUsrAccount(String usrAccount) {
        this.usrAccount = usrAccount;
    }



    /**
     * Returned exactly as it was stored; this bean does no hashing, trimming or masking.
     */
    public String getUsrPwd() {
        return usrPwd;
    }

    public void setUsrPwd(String usrPwd) {
        this.usrPwd = usrPwd;
    }

    public String getUsrType() {
        return usrType;
    }

    public void setUsrType(String usrType) {
        this.usrType = usrType;
    }

    public String getFacilitatorId() {
        return facilitatorId;
    }

    public void setFacilitatorId(String facilitatorId) {
        this.facilitatorId = facilitatorId;
    }

    public String getUsrAlias() {
        return usrAlias;
    }

    public void setUsrAlias(String usrAlias) {
        this.usrAlias = usrAlias;
    }

    public String getReTime() {
        return reTime;
    }

    public void setReTime(String reTime) {
        this.reTime = reTime;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getSoldPay() {
        return soldPay;
    }

    public void setSoldPay(String soldPay) {
        this.soldPay = soldPay;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getUpInvitCode() {
        return upInvitCode;
    }

    public void setUpInvitCode(String upInvitCode) {
        this.upInvitCode = upInvitCode;
    }

    public String getAccreditNo() {
        return accreditNo;
    }

    public void setAccreditNo(String accreditNo) {
        this.accreditNo = accreditNo;
    }

    public String getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(String isDemo) {
        this.isDemo = isDemo;
    }

    public String getIsInside() {
        return isInside;
    }

    public void setIsInside(String isInside) {
        this.isInside = isInside;
    }
}

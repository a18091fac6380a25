/*
 * Holds a nested, mutable data tree and contains no logic of its own. UserCenterEntity extends
 * BaseEntity and adds one BodyBean. BodyBean holds integer counters, one amount field, one text
 * field and three nested objects: UsrBean, UsrDetailsBean and faciBean. Every method simply reads
 * or replaces one field. None of them validates, copies or derives anything, so callers get back
 * exactly what was stored. Nothing needs to be called in any order. Until a setter runs, int
 * fields read 0, long reads 0 and object or String fields read null.
 */
package com.bravidor.bean;

/**
 * Any state or behaviour inherited from BaseEntity is separate from body. This class adds only the
 * single body reference and its two accessors.
 */
public class UserCenterEntity extends BaseEntity {

    /**
     * Stays null until setBody is called, so code that chains getBody().getUsr() must check each
     * step for null first.
     */
    private BodyBean body;

    /**
     * Returns the stored reference itself, so changes made through it show up in this entity too.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Accepts null and replaces any earlier body without merging. Counts held in the old body are
     * not carried over.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Each field is independent, and no getter computes one value from another. For example,
     * underwayCount is not worked out from generalUnderwayCount and faciUnderwayCount. Whatever
     * was set is returned.
     */
    public static class BodyBean {

        /**
         * Null until setUsr is called. The same applies to usrDetails and faci below.
         */
        private UsrBean usr;
        /**
         * The int counters default to 0, so a counter that was never set cannot be told apart from
         * one set to 0.
         */
        private int evalCount;
        private int finishCount;
        private int unEvalCount;
        private int robErrandCount;
        private UsrDetailsBean usrDetails;
        private int evalMeCount;
        private int generalUnderwayCount;
        private int faciUnderwayCount;
        private int publishCount;
        private int underwayCount;
        private int unReadCount;
        /**
         * The field type faciBean is the nested class declared further down, and its name starts
         * with a lowercase letter. Renaming it means changing this field, getFaci and setFaci
         * together.
         */
        private faciBean faci;
        /**
         * Stored as an int, so it holds whole numbers only. Casting 12.75 to int before setting it
         * stores 12. Values above 2147483647 cannot be held.
         */
        private int unWithdrawPrice;

        /**
         * This getter comes before the payCount declaration. Java allows that, because a field's
         * place in the class body does not limit access from methods.
         */
        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        /**
         * Defaults to 0 like the other counters. Only setPayCount changes it.
         */
        private int payCount;
        private int shopCount;
        /**
         * This reseField1 belongs to BodyBean. UsrBean has its own field with the same name, and
         * the two hold separate values.
         */
        private String reseField1;
        private int unPayCount;

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        /**
         * Returns null until setReseField1 is called.
         */
        public String getReseField1() {
            return reseField1;
        }

        public void setReseField1(String reseField1) {
            this.reseField1 = reseField1;
        }

        public int getUnPayCount() {
            return unPayCount;
        }

        public void setUnPayCount(int unPayCount) {
            this.unPayCount = unPayCount;
        }

        /**
         * Returns null until setUsr is called, so callers reading usr fields need a null check.
         */
        public UsrBean getUsr() {
            return usr;
        }

        public void setUsr(UsrBean usr) {
            this.usr = usr;
        }

        public int getEvalCount() {
            return evalCount;
        }

        public void setEvalCount(int evalCount) {
            this.evalCount = evalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public int getUnEvalCount() {
            return unEvalCount;
        }

        public void setUnEvalCount(int unEvalCount) {
            this.unEvalCount = unEvalCount;
        }

        public int getRobErrandCount() {
            return robErrandCount;
        }

        public void setRobErrandCount(int robErrandCount) {
            this.robErrandCount = robErrandCount;
        }

        /**
         * Returns null until setUsrDetails is called. The object returned is the stored one, not a
         * copy.
         */
        public UsrDetailsBean getUsrDetails() {
            return usrDetails;
        }

        public void setUsrDetails(UsrDetailsBean usrDetails) {
            this.usrDetails = usrDetails;
        }

        public int getGeneralUnderwayCount() {
            return generalUnderwayCount;
        }

        public void setGeneralUnderwayCount(int generalUnderwayCount) {
            this.generalUnderwayCount = generalUnderwayCount;
        }

        public int getFaciUnderwayCount() {
            return faciUnderwayCount;
        }

        public void setFaciUnderwayCount(int faciUnderwayCount) {
            this.faciUnderwayCount = faciUnderwayCount;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public int getUnderwayCount() {
            return underwayCount;
        }

        public void setUnderwayCount(int underwayCount) {
            this.underwayCount = underwayCount;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        /**
         * Returns the stored faciBean or null. Nothing here links its address fields to those in
         * usrDetails.
         */
        public faciBean getFaci() {
            return faci;
        }

        public void setFaci(faciBean faci) {
            this.faci = faci;
        }

        /**
         * Returns the stored int unchanged. No unit conversion or rounding happens here.
         */
        public int getUnWithdrawPrice() {
            return unWithdrawPrice;
        }

        public void setUnWithdrawPrice(int unWithdrawPrice) {
            this.unWithdrawPrice = unWithdrawPrice;
        }

        public int getEvalMeCount() {
            return evalMeCount;
        }

        public void setEvalMeCount(int evalMeCount) {
            this.evalMeCount = evalMeCount;
        }

        /**
         * Most fields are String. The exceptions are usrId, integral and soldPay, which are int,
         * and facilitatorId, which is long.
         */
        public static class UsrBean {
            private String wxAccount;
            private String qqAccount;

            private String usrAccount;
            private String usrPwd;
            private String usrType;
            /**
             * An int, so it defaults to 0 until set.
             */
            private int usrId;
            private String usrAlias;
            private String reTime;
            private String accountStatus;
            private int integral;
            private String invitationCode;
            private String upInvitCode;
            private String noType;
            private int soldPay;
            private String accreditNo;
            /**
             * isDemo and isInside are Strings, not booleans, so any test must compare their text.
             * A null value means the field was never set.
             */
            private String isDemo;
            private String portraitUrl;
            private String provinceName;
            private String cityName;
            private String dwellAddrName;
            private String reseField1;
            private String isInside;
            /**
             * A long here, whereas faciBean.facilitatorId is a String. Moving a value between the
             * two needs conversion: Long.parseLong("42") gives 42, and non-numeric text throws
             * NumberFormatException.
             */
            private long facilitatorId;


            public String getWxAccount() {
                return wxAccount;
            }

            public void setWxAccount(String wxAccount) {
                this.wxAccount = wxAccount;
            }

            public String getQqAccount() {
                return qqAccount;
            }

            public void setQqAccount(String qqAccount) {
                this.qqAccount = qqAccount;
            }

            public int getUsrId() {
                return usrId;
            }

            public void setUsrId(int usrId) {
                this.usrId = usrId;
            }

            public String getNoType() {
                return noType;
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

            /**
             * Returns 0 when the field was never set, because a long field defaults to 0.
             */
            public long getFacilitatorId() {
                return facilitatorId;
            }

            public void setFacilitatorId(long facilitatorId) {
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

            /**
             * integral and soldPay are plain ints with no lower bound enforced, so negative values
             * are stored as given.
             */
            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getSoldPay() {
                return soldPay;
            }

            public void setSoldPay(int soldPay) {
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

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public void setPortraitUrl(String portraitUrl) {
                this.portraitUrl = portraitUrl;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDwellAddrName() {
                return dwellAddrName;
            }

            public void setDwellAddrName(String dwellAddrName) {
                this.dwellAddrName = dwellAddrName;
            }

            public String getReseField1() {
                return reseField1;
            }

            public void setReseField1(String reseField1) {
                this.reseField1 = reseField1;
            }

            public String getIsInside() {
                return isInside;
            }

            public void setIsInside(String isInside) {
                this.isInside = isInside;
            }
        }

        /**
         * Many location fields share a stem, such as country, countryName and countryPost. Each
         * one is set separately, and no check ties a field to its companions.
         */
        public static class UsrDetailsBean {
            private String detailsId;
            private String country;
            private String city;
            private String cityPost;
            private String dist;
            /**
             * An int in this class, while faciBean.addrLevel is a String. Copying between them
             * needs Integer.parseInt or String.valueOf.
             */
            private int addrLevel;
            private String dwellAddrName;
            private String countryPost;
            private String distPost;
            private String provincePost;
            private String cityName;
            private String province;
            private String distName;
            private String provinceName;
            private String countryName;

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityPost() {
                return cityPost;
            }

            public void setCityPost(String cityPost) {
                this.cityPost = cityPost;
            }

            public String getDist() {
                return dist;
            }

            public void setDist(String dist) {
                this.dist = dist;
            }

            /**
             * Returns 0 if addrLevel was never set.
             */
            public int getAddrLevel() {
                return addrLevel;
            }

            public void setAddrLevel(int addrLevel) {
                this.addrLevel = addrLevel;
            }

            public String getDwellAddrName() {
                return dwellAddrName;
            }

            public void setDwellAddrName(String dwellAddrName) {
                this.dwellAddrName = dwellAddrName;
            }

            public String getCountryPost() {
                return countryPost;
            }

            public void setCountryPost(String countryPost) {
                this.countryPost = countryPost;
            }

            public String getDistPost() {
                return distPost;
            }

            public void setDistPost(String distPost) {
                this.distPost = distPost;
            }

            public String getProvincePost() {
                return provincePost;
            }

            public void setProvincePost(String provincePost) {
                this.provincePost = provincePost;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            /**
             * detailsId is a String, so it keeps any text as given, including leading zeros.
             */
            public String getDetailsId() {
                return detailsId;
            }

            public void setDetailsId(String detailsId) {
                this.detailsId = detailsId;
            }
        }

        /**
         * Every field is a String, including addrLevel and facilitatorId. The address fields
         * repeat the names used in UsrDetailsBean but do not share a type with it. A change to one
         * class does not reach the other.
         */
        public static class faciBean {
            private String country;
            private String city;
            private String cityPost;
            private String dist;
            /**
             * A String here, unlike the int addrLevel in UsrDetailsBean, so a value of "2"
             * compares by text, not by number.
             */
            private String addrLevel;
            private String dwellAddrName;
            private String countryPost;
            private String distPost;
            private String provincePost;
            private String cityName;
            private String province;
            private String distName;
            private String provinceName;
            private String countryName;
            /**
             * Kept as text, so converting it to UsrBean's long facilitatorId needs parsing, and
             * text that is not a number fails to parse.
             */
            private String facilitatorId;
            /**
             * A String keeps the digits exactly as given. Leading zeros, for example, would be
             * lost if the value were parsed into a numeric type.
             */
            private String bankCardNo;
            /**
             * isReceOrder is also a String flag, so checks on it compare text.
             */
            private String isReceOrder;
            private String dwellAddr;
            private String bankOpen;
            private String bankLocale;

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityPost() {
                return cityPost;
            }

            public void setCityPost(String cityPost) {
                this.cityPost = cityPost;
            }

            public String getDist() {
                return dist;
            }

            public void setDist(String dist) {
                this.dist = dist;
            }

            public String getAddrLevel() {
                return addrLevel;
            }

            public void setAddrLevel(String addrLevel) {
                this.addrLevel = addrLevel;
            }

            public String getDwellAddrName() {
                return dwellAddrName;
            }

            public void setDwellAddrName(String dwellAddrName) {
                this.dwellAddrName = dwellAddrName;
            }

            public String getCountryPost() {
                return countryPost;
            }

            public void setCountryPost(String countryPost) {
                this.countryPost = countryPost;
            }

            public String getDistPost() {
                return distPost;
            }

            public void setDistPost(String distPost) {
                this.distPost = distPost;
            }

            public String getProvincePost() {
                return provincePost;
            }

            public void setProvincePost(String provincePost) {
                this.provincePost = provincePost;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            /**
             * dwellAddr is separate from dwellAddrName, and each has its own getter and setter.
             */
            public String getDwellAddr() {
                return dwellAddr;
            }

            public void setDwellAddr(String dwellAddr) {
                this.dwellAddr = dwellAddr;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public String getBankOpen() {
                return bankOpen;
            }

            public void setBankOpen(String bankOpen) {
                this.bankOpen = bankOpen;
            }

            public String getBankLocale() {
                return bankLocale;
            }

            public void setBankLocale(String bankLocale) {
                this.bankLocale = bankLocale;
            }


            /**
             * These accessors are declared in a different order from the fields. That does not
             * affect behaviour.
             */
            public String getIsReceOrder() {
                return isReceOrder;
            }

            public void setIsReceOrder(String isReceOrder) {
                this.isReceOrder = isReceOrder;
            }

            public String getFacilitatorId() {
                return facilitatorId;
            }

            public void setFacilitatorId(String facilitatorId) {
                this.facilitatorId = facilitatorId;
            }
        }
    }
}

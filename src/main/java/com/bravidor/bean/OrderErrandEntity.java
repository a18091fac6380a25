/*
 * Holds a payload about one errand: the body pairs an errandId with an ErrandInfoBean that carries
 * location, price, status, type, user and faci values as flat fields. Many values come as a base
 * field plus a separate name field, such as errandStatus and errandStatusName. Nothing here
 * derives one from the other, so each must be set on its own. Unset fields stay null, or 0 and 0.0
 * for the numbers.
 */
package com.bravidor.bean;

public class OrderErrandEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The errandId here is a separate int from ErrandInfoBean.errandId, and nothing keeps the two
     * equal, so either can be 0 while the other is set.
     */
    public static class BodyBean {

        private int errandId;
        private ErrandInfoBean errandInfo;

        public int getErrandId() {
            return errandId;
        }

        public void setErrandId(int errandId) {
            this.errandId = errandId;
        }

        public ErrandInfoBean getErrandInfo() {
            return errandInfo;
        }

        public void setErrandInfo(ErrandInfoBean errandInfo) {
            this.errandInfo = errandInfo;
        }

        /**
         * Flat holder for every errand detail. No field depends on another, and the getters return
         * values exactly as stored.
         */
        public static class ErrandInfoBean {

            /**
             * Each address level has up to three independent String fields: a base field (country,
             * province, city, dist), a matching ...Name field and a matching ...Post field.
             * addrLevel is stored alongside them, but nothing here uses it to choose a level.
             */
            private String country;
            private String city;
            private String classifyDomain;
            private String remark;
            /**
             * faciId and usrId are ints defaulting to 0, while faciName and usrName are separate
             * Strings that stay null until set.
             */
            private int faciId;
            private String fileUrl;
            private String publishStatus;
            private String distPost;
            /**
             * price is a double, so decimal amounts are binary approximations: adding 0.1 and 0.2
             * gives 0.30000000000000004. Exact equality tests or running sums on prices can
             * therefore be off by such a tail.
             */
            private double price;
            /**
             * errandStatus, publishStatus and busiType are Strings, so comparing them means
             * comparing text, and null means the value was never set.
             */
            private String errandStatus;
            private String dist;
            private String provincePost;
            private int usrId;
            private String addrLevel;
            private String province;
            private String robTime;
            private String busiType;
            private String cityPost;
            private String countryPost;

            /**
             * These name fields match the base fields above, but each is its own field. Setting
             * province leaves provinceName untouched, so a stale or null name can sit next to a
             * current base value.
             */
            private String distName;
            private String provinceName;
            private String cityName;
            private String countryName;
            private String domainName;
            private String errandTitle;
            /**
             * isReply, like isRobOrder below, is a String rather than a boolean, so a check must
             * compare text and handle null.
             */
            private String isReply;
            private String busiTypeName;
            private String errandType;

            /**
             * dwellAddr and dwellAddrName form another value-and-name pair with no link between
             * them.
             */
            private String dwellAddrName;
            private String dwellAddr;
            private String faciName;
            private String isRobOrder;
            /**
             * Starts at 0 when the details carry no id, even if BodyBean.errandId was set.
             */
            private int errandId;
            private String errandStatusName;
            private String errandTypeName;
            /**
             * createTime and robTime are kept as raw Strings, so any ordering or date math needs
             * parsing first. String order matches time order only for fixed-width formats that put
             * the largest unit first.
             */
            private String createTime;
            private String usrName;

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

            public String getIsRobOrder() {
                return isRobOrder;
            }

            public void setIsRobOrder(String isRobOrder) {
                this.isRobOrder = isRobOrder;
            }
            public String getDist() {
                return dist;
            }

            public void setDist(String dist) {
                this.dist = dist;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getFaciId() {
                return faciId;
            }

            public void setFaciId(int faciId) {
                this.faciId = faciId;
            }

            public String getRobTime() {
                return robTime;
            }

            public void setRobTime(String robTime) {
                this.robTime = robTime;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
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

            /**
             * Returned as stored; the string is not parsed or checked as a URL here.
             */
            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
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

            /**
             * classifyDomain and domainName are set separately, and nothing here looks up one from
             * the other.
             */
            public String getClassifyDomain() {
                return classifyDomain;
            }

            public void setClassifyDomain(String classifyDomain) {
                this.classifyDomain = classifyDomain;
            }

            /**
             * Returns this bean's own errandId, which is 0 until set and is never read from the
             * enclosing BodyBean.
             */
            public int getErrandId() {
                return errandId;
            }

            public void setErrandId(int errandId) {
                this.errandId = errandId;
            }

            public String getErrandStatusName() {
                return errandStatusName;
            }

            public void setErrandStatusName(String errandStatusName) {
                this.errandStatusName = errandStatusName;
            }

            public String getCityPost() {
                return cityPost;
            }

            public void setCityPost(String cityPost) {
                this.cityPost = cityPost;
            }

            public int getUsrId() {
                return usrId;
            }

            public void setUsrId(int usrId) {
                this.usrId = usrId;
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

            /**
             * busiTypeName is independent of busiType, so updating the type alone leaves the old
             * name in place.
             */
            public String getBusiTypeName() {
                return busiTypeName;
            }

            public void setBusiTypeName(String busiTypeName) {
                this.busiTypeName = busiTypeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }

            public String getErrandTitle() {
                return errandTitle;
            }

            public void setErrandTitle(String errandTitle) {
                this.errandTitle = errandTitle;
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

            public String getFaciName() {
                return faciName;
            }

            public void setFaciName(String faciName) {
                this.faciName = faciName;
            }
        }
    }
}

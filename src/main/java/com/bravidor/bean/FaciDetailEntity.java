/*
 * Models a parsed JSON document as nested beans: an address object, a profile object, a flat
 * classify list, and a scope tree. In that tree, scope entries hold listChildDict entries, those
 * hold listStar and listChild lists, and star entries hold listPrice rows. With Gson's default
 * naming, each JSON key binds to the field of the same name, except the two codeX fields, which
 * bind to "code". Gson sets fields directly and calls no accessor. Every method only reads or
 * writes its own field, so there is no shared state and no call order to keep.
 */
package com.bravidor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object the JSON is bound to. Gson binds superclass fields as well, so whatever BaseEntity
 * declares is read from the same JSON object as body. Keep field names here distinct from those in
 * BaseEntity, because Gson refuses a class whose hierarchy declares two fields with the same JSON
 * name.
 */
public class FaciDetailEntity extends BaseEntity {

    /**
     * Null until set or parsed. A document with no "body" key, or with "body": null, leaves it
     * null, so a chain such as getBody().getFaci() needs a null check at each level.
     */
    private BodyBean body;

    /**
     * Hands back the held BodyBean itself, not a copy, so changes made through it are seen by
     * anyone else holding this entity.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Replaces the whole body in one step; after this, the previous BodyBean is no longer
     * reachable from this entity.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Kept static, as are all the nested beans below. Gson can build a static nested class through
     * its no-argument constructor, while a non-static inner class would need an enclosing instance
     * that Gson cannot supply.
     */
    public static class BodyBean {

        /**
         * Bound from the "addr" object. If the JSON carries an array or a string under that key
         * instead of an object, the whole parse fails with JsonSyntaxException rather than leaving
         * addr null.
         */
        private AddrBean addr;

        /**
         * Bound from "faci". Like addr, it is a single object rather than a list, and it stays
         * null when the key is absent.
         */
        private FaciBean faci;

        /**
         * Gson fills a List field with an ArrayList. An empty JSON array gives an empty list,
         * while a missing or null "classify" key leaves null, so loops over getClassify() must
         * check for null first.
         */
        private List<ClassifyBean> classify;

        /**
         * Root of the scope tree. Element order is the JSON array order, and nothing here sorts
         * the entries or drops duplicates, so two entries with the same dictionaryCode both
         * appear.
         */
        private List<ScopeBean> scope;

        /**
         * Returns null when "addr" was missing, so getAddr().getCity() throws NullPointerException
         * in that case.
         */
        public AddrBean getAddr() {
            return addr;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        /**
         * Same rule as getAddr: getFaci().getUsrId() on a document without "faci" throws
         * NullPointerException, because the int getter is reached through a null reference.
         */
        public FaciBean getFaci() {
            return faci;
        }

        public void setFaci(FaciBean faci) {
            this.faci = faci;
        }

        /**
         * Returns the list object itself, so adding or removing elements through it changes this
         * bean's contents directly.
         */
        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        /**
         * Returns the live list, or null when the key was missing; the getter substitutes no empty
         * list.
         */
        public List<ScopeBean> getScope() {
            return scope;
        }

        public void setScope(List<ScopeBean> scope) {
            this.scope = scope;
        }

        /**
         * Address block. Every field is a String, so Gson stores JSON numbers and booleans as
         * their text: a value sent as 12 arrives as "12", and true arrives as "true". A JSON
         * object or array under any of these keys fails the parse.
         */
        public static class AddrBean {

            /**
             * Each level comes as three independent strings, here country, countryName and
             * countryPost. Setting one does not update the other two, so callers that change one
             * must set the others themselves.
             */
            private String country;
            private String city;
            private String cityPost;
            private String dist;
            /**
             * Text, so comparisons are string comparisons: "2".equals(addrLevel) works, while a
             * numeric comparison needs Integer.parseInt and a guard against null.
             */
            private String addrLevel;
            /**
             * Kept apart from dwellAddr below. Each is bound from its own key, and either may be
             * null while the other is set.
             */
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
             * Shares its key name with FaciBean's dwellAddr, but the two are separate fields in
             * separate objects; a value under "faci" does not fill this one.
             */
            private String dwellAddr;

            /**
             * The accessors below only read or write the matching field. Gson bypasses them, so
             * any logic added to a setter runs only for calls made in code, not during parsing.
             */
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

            public String getDwellAddr() {
                return dwellAddr;
            }

            public void setDwellAddr(String dwellAddr) {
                this.dwellAddr = dwellAddr;
            }
        }

        /**
         * Profile record under "faci". The ids and the two account counters are numbers;
         * everything else, including phone numbers, card numbers and status flags, is text, so
         * those flags are compared with equals against string literals.
         */
        public static class FaciBean {
            /**
             * The ids default to 0 when the key is missing. A value outside the int range for
             * usrId (facilitatorId is a long), or a non-numeric string, makes the whole parse fail
             * with a JsonSyntaxException.
             */
            private long facilitatorId;
            /**
             * A JSON null here leaves 0, because Gson does not assign null to a primitive field; 0
             * therefore stands for absent, null and a real zero alike.
             */
            private int usrId;
            private String facilitatorName;
            /**
             * Stored as given. Nothing here checks that the text is a URL, so a relative path or
             * an empty string arrives unchanged.
             */
            private String portraitUrl;
            private String serveManifesto;
            private String serveBrief;
            private String citizenship;
            /**
             * Separate from AddrBean.dwellAddr, and nothing copies one into the other, so code
             * that shows an address must choose which source it reads.
             */
            private String dwellAddr;
            private String addrInfo;
            private String companyName;
            private String organNo;
            /**
             * Text, so a leading plus sign is kept. If the JSON holds an unquoted number instead,
             * Gson stores its digits as text.
             */
            private String mobilePhone;
            private String fixPhone;
            private String qq;
            private String email;
            /**
             * Text keeps every digit of a long card number. Even an unquoted number too large for
             * a long is handed to a String field as its literal digits.
             */
            private String bankCardNo;
            private String bankOpen;
            private String bankLocale;
            private String credType;
            private String credNo;
            private String fileUrl1;
            private String fileUrl2;
            private String credUrl;
            /**
             * A flag kept as text: a JSON true arrives as "true", and a JSON string arrives
             * unchanged, so readers compare it with equals against the literal the JSON uses.
             */
            private String isReceOrder;
            /**
             * auditStatus and delFlag are text flags too. Java's String == compares references, so
             * compare them with equals, putting the literal first so that null is tolerated.
             */
            private String auditStatus;
            private String delFlag;
            /**
             * createTime and updateTime hold the raw text from the JSON. No date parsing happens
             * here, so format and time-zone handling belong to the caller.
             */
            private String createTime;
            private String updateTime;
            /**
             * An int here, while ListPriceBean declares addAccounts and updateAccounts as String.
             * A quoted "5" still parses into this int, but a quoted non-number or 5.5 fails the
             * parse.
             */
            private int addAccounts;
            private int updateAccounts;
            /**
             * Three text fields bound from the keys reseField1 to reseField3. They are read and
             * written like any other field, and this class gives them no meaning.
             */
            private String reseField1;
            private String reseField2;
            private String reseField3;
            private String realName;//真实姓名

            private String qualCertNo;//资格证号
            private String practCertNo;//执业证号
            private String annualStatus;//年检情况（yes通过/no未通过）
            private String ortherInfo;//其它信息

            /**
             * Returns 0 when the key was absent or null, the same as for a real id of 0, so
             * callers that treat 0 as "no id" cannot tell those cases apart.
             */
            public long getFacilitatorId() {
                return facilitatorId;
            }

            public void setFacilitatorId(long facilitatorId) {
                this.facilitatorId = facilitatorId;
            }

            public int getUsrId() {
                return usrId;
            }

            /**
             * Takes an int, so a long value must be narrowed by the caller, and a cast such as
             * (int) 2147483648L wraps to -2147483648.
             */
            public void setUsrId(int usrId) {
                this.usrId = usrId;
            }

            public String getFacilitatorName() {
                return facilitatorName;
            }

            public void setFacilitatorName(String facilitatorName) {
                this.facilitatorName = facilitatorName;
            }

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public void setPortraitUrl(String portraitUrl) {
                this.portraitUrl = portraitUrl;
            }

            public String getServeManifesto() {
                return serveManifesto;
            }

            public void setServeManifesto(String serveManifesto) {
                this.serveManifesto = serveManifesto;
            }

            public String getServeBrief() {
                return serveBrief;
            }

            public void setServeBrief(String serveBrief) {
                this.serveBrief = serveBrief;
            }

            public String getCitizenship() {
                return citizenship;
            }

            public void setCitizenship(String citizenship) {
                this.citizenship = citizenship;
            }

            public String getDwellAddr() {
                return dwellAddr;
            }

            public void setDwellAddr(String dwellAddr) {
                this.dwellAddr = dwellAddr;
            }

            public String getAddrInfo() {
                return addrInfo;
            }

            public void setAddrInfo(String addrInfo) {
                this.addrInfo = addrInfo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOrganNo() {
                return organNo;
            }

            public void setOrganNo(String organNo) {
                this.organNo = organNo;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getFixPhone() {
                return fixPhone;
            }

            public void setFixPhone(String fixPhone) {
                this.fixPhone = fixPhone;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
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

            public String getCredType() {
                return credType;
            }

            public void setCredType(String credType) {
                this.credType = credType;
            }

            public String getCredNo() {
                return credNo;
            }

            public void setCredNo(String credNo) {
                this.credNo = credNo;
            }

            public String getFileUrl1() {
                return fileUrl1;
            }

            public void setFileUrl1(String fileUrl1) {
                this.fileUrl1 = fileUrl1;
            }

            public String getFileUrl2() {
                return fileUrl2;
            }

            public void setFileUrl2(String fileUrl2) {
                this.fileUrl2 = fileUrl2;
            }

            public String getCredUrl() {
                return credUrl;
            }

            public void setCredUrl(String credUrl) {
                this.credUrl = credUrl;
            }

            public String getIsReceOrder() {
                return isReceOrder;
            }

            public void setIsReceOrder(String isReceOrder) {
                this.isReceOrder = isReceOrder;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getReseField1() {
                return reseField1;
            }

            public void setReseField1(String reseField1) {
                this.reseField1 = reseField1;
            }

            public String getReseField2() {
                return reseField2;
            }

            public void setReseField2(String reseField2) {
                this.reseField2 = reseField2;
            }

            public String getReseField3() {
                return reseField3;
            }

            public void setReseField3(String reseField3) {
                this.reseField3 = reseField3;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getQualCertNo() {
                return qualCertNo;
            }

            public void setQualCertNo(String qualCertNo) {
                this.qualCertNo = qualCertNo;
            }

            public String getPractCertNo() {
                return practCertNo;
            }

            public void setPractCertNo(String practCertNo) {
                this.practCertNo = practCertNo;
            }

            public String getAnnualStatus() {
                return annualStatus;
            }

            public void setAnnualStatus(String annualStatus) {
                this.annualStatus = annualStatus;
            }

            public String getOrtherInfo() {
                return ortherInfo;
            }

            public void setOrtherInfo(String ortherInfo) {
                this.ortherInfo = ortherInfo;
            }
        }

        /**
         * One entry of the flat classify list. Unlike ScopeBean, it carries price, isSel, remark,
         * delFlag, auditStatus and id but no child list, so classify entries do not nest.
         */
        public static class ClassifyBean {

            /**
             * A text marker rather than a boolean. A JSON true stored here becomes "true", and
             * absence leaves null, not "false".
             */
            private String isNode;//是否是 分组
            private String delFlag;//is normal
            private String auditStatus;//yes no
            private String superDictionaryCode;//上一级  没有就是 0=；
            private String remark;
            private String updateTime;//更新时间
            private String dictionaryCode;
            /**
             * Price as text. Numeric use must parse it and handle null, because an entry without a
             * "price" key leaves null. An unquoted 12.50 in the JSON arrives as "12.50", keeping
             * the trailing zero.
             */
            private String price;
            /**
             * Selection flag as text from the "isSel" key. It is independent of the boolean check
             * field that ScopeBean and the child beans carry.
             */
            private String isSel;
            private String dictionaryName;//名字
            private int updateUsrId;//更改用户标示
            /**
             * Count from "fileNum". A 0 after parsing means the key was absent, null or zero; 2.0
             * is accepted as 2, while 2.5 fails the parse.
             */
            private int fileNum;
            private int addUsrId;
            private String fileRemark;
            private String createTime;//创建时间
            /**
             * Only ClassifyBean has an "id" key besides dictionaryId. The two are bound
             * separately, and nothing checks that they agree.
             */
            private int id;
            private int dictionaryId;//id标示
            private String dictionaryStatus;//ok

            /**
             * Like every accessor in this file, these only move a value in or out of a field, and
             * the String setters accept null.
             */
            public String getIsNode() {
                return isNode;
            }

            public void setIsNode(String isNode) {
                this.isNode = isNode;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getSuperDictionaryCode() {
                return superDictionaryCode;
            }

            public void setSuperDictionaryCode(String superDictionaryCode) {
                this.superDictionaryCode = superDictionaryCode;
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

            public String getDictionaryCode() {
                return dictionaryCode;
            }

            public void setDictionaryCode(String dictionaryCode) {
                this.dictionaryCode = dictionaryCode;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsSel() {
                return isSel;
            }

            public void setIsSel(String isSel) {
                this.isSel = isSel;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public void setDictionaryName(String dictionaryName) {
                this.dictionaryName = dictionaryName;
            }

            public int getUpdateUsrId() {
                return updateUsrId;
            }

            public void setUpdateUsrId(int updateUsrId) {
                this.updateUsrId = updateUsrId;
            }

            public int getFileNum() {
                return fileNum;
            }

            public void setFileNum(int fileNum) {
                this.fileNum = fileNum;
            }

            public int getAddUsrId() {
                return addUsrId;
            }

            public void setAddUsrId(int addUsrId) {
                this.addUsrId = addUsrId;
            }

            public String getFileRemark() {
                return fileRemark;
            }

            public void setFileRemark(String fileRemark) {
                this.fileRemark = fileRemark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(int dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public String getDictionaryStatus() {
                return dictionaryStatus;
            }

            public void setDictionaryStatus(String dictionaryStatus) {
                this.dictionaryStatus = dictionaryStatus;
            }
        }

        /**
         * Top level of the scope tree. Unlike ClassifyBean, it has no price, isSel, delFlag or
         * auditStatus field, so Gson skips those keys without error if they are sent; in their
         * place it adds the boolean check and the listChildDict children.
         */
        public static class ScopeBean {

            private String isNode;

            private String dictionaryStatus;//ok
            private String superDictionaryCode;//上一级  没有就是 0=；

            private String dictionaryCode;
            private String updateTime;
            private String dictionaryName;
            private String createTime;
            private String fileRemark;
            private int updateUsrId;//更改用户标示
            private int fileNum;
            private int addUsrId;
            private int dictionaryId;//id标示
            /**
             * An absent or null key leaves false. Gson's boolean reading also accepts a quoted
             * string: "true" gives true, but "yes" or "1" gives false.
             */
            private boolean check;//是否勾选

            /**
             * Children of this scope entry: null when the key is missing, and an empty ArrayList
             * for an empty array. Each element can carry its own listStar and listChild lists.
             */
            private List<ListChildDictBean> listChildDict;//服务项目或者课程

            public String getSuperDictionaryCode() {
                return superDictionaryCode;
            }

            public void setSuperDictionaryCode(String superDictionaryCode) {
                this.superDictionaryCode = superDictionaryCode;
            }

            public String getDictionaryStatus() {
                return dictionaryStatus;
            }

            public void setDictionaryStatus(String dictionaryStatus) {
                this.dictionaryStatus = dictionaryStatus;
            }

            public int getUpdateUsrId() {
                return updateUsrId;
            }

            public void setUpdateUsrId(int updateUsrId) {
                this.updateUsrId = updateUsrId;
            }

            public int getFileNum() {
                return fileNum;
            }

            public void setFileNum(int fileNum) {
                this.fileNum = fileNum;
            }

            public String getFileRemark() {
                return fileRemark;
            }

            public void setFileRemark(String fileRemark) {
                this.fileRemark = fileRemark;
            }

            public int getAddUsrId() {
                return addUsrId;
            }

            public void setAddUsrId(int addUsrId) {
                this.addUsrId = addUsrId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getIsNode() {
                return isNode;
            }

            public void setIsNode(String isNode) {
                this.isNode = isNode;
            }

            public String getDictionaryCode() {
                return dictionaryCode;
            }

            public void setDictionaryCode(String dictionaryCode) {
                this.dictionaryCode = dictionaryCode;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public void setDictionaryName(String dictionaryName) {
                this.dictionaryName = dictionaryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(int dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public List<ListChildDictBean> getListChildDict() {
                return listChildDict;
            }

            public void setListChildDict(List<ListChildDictBean> listChildDict) {
                this.listChildDict = listChildDict;
            }


            /**
             * Named isCheck by the JavaBeans rule for boolean getters. Gson ignores accessor
             * names, so renaming this method leaves the JSON key "check" unchanged.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Changes only this entry. Setting check on a scope entry does not touch the check
             * flags of its listChildDict children, which each hold their own.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Second level of the tree. It holds both a listStar list and a listChild list.
             * ListChildBean repeats nearly the same fields but has no listChild, so the tree under
             * listChild ends after one more level.
             */
            public static class ListChildDictBean {

                private String isNode;
                private String superDictionaryCode;
                private String dictionaryCode;
                private String delFlag;
                private String updateTime;
                private String dictionaryName;
                private String auditStatus;
                private String createTime;
                private String fileRemark;
                private int updateUsrId;
                private int fileNum;
                private int dictionaryId;
                private int addUsrId;
                /**
                 * Text flag from "isSelStar", separate from the boolean check below and from isSel
                 * on each ListStarBean.
                 */
                private String isSelStar;
                /**
                 * Star entries under this child, each carrying its own listPrice rows; null when
                 * the key is missing.
                 */
                private List<ListStarBean> listStar;
                /**
                 * Deeper children of type ListChildBean. That class has no listChild field, so
                 * Gson skips a "listChild" key nested inside one of these elements, and the tree
                 * stops there.
                 */
                private List<ListChildBean> listChild;

                private String starService;//服务项目
                /**
                 * Text, while the related amounts in ListPriceBean are doubles, so moving a value
                 * between them needs parsing and a null check.
                 */
                private String price;//服务分值
                private String childName;//服务名称
                private String dictionaryStatus;//ok
                private boolean check;//是否勾选

                /**
                 * Gson reads and writes this field under the key "code". The Java name codeX can
                 * be renamed freely, but changing the annotation value changes the key, and a JSON
                 * key "codeX" is not bound.
                 */
                @SerializedName("code")
                private String codeX;//专业代码

                public String getSuperDictionaryCode() {
                    return superDictionaryCode;
                }

                public void setSuperDictionaryCode(String superDictionaryCode) {
                    this.superDictionaryCode = superDictionaryCode;
                }

                public String getDictionaryStatus() {
                    return dictionaryStatus;
                }

                public void setDictionaryStatus(String dictionaryStatus) {
                    this.dictionaryStatus = dictionaryStatus;
                }

                public int getUpdateUsrId() {
                    return updateUsrId;
                }

                public void setUpdateUsrId(int updateUsrId) {
                    this.updateUsrId = updateUsrId;
                }

                public int getFileNum() {
                    return fileNum;
                }

                public void setFileNum(int fileNum) {
                    this.fileNum = fileNum;
                }

                /**
                 * Returns what came from the "code" key; the getter name follows the field, not
                 * the JSON key.
                 */
                public String getCodeX() {
                    return codeX;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getFileRemark() {
                    return fileRemark;
                }

                public void setFileRemark(String fileRemark) {
                    this.fileRemark = fileRemark;
                }

                public int getAddUsrId() {
                    return addUsrId;
                }

                public void setAddUsrId(int addUsrId) {
                    this.addUsrId = addUsrId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getIsNode() {
                    return this.isNode;
                }

                public void setIsNode(String isNode) {
                    this.isNode = isNode;
                }

                public String getDictionaryCode() {
                    return dictionaryCode;
                }

                public void setDictionaryCode(String dictionaryCode) {
                    this.dictionaryCode = dictionaryCode;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public String getStarService() {
                    return starService;
                }

                public void setStarService(String starService) {
                    this.starService = starService;
                }

                public String getIsSelStar() {
                    return isSelStar;
                }

                public void setIsSelStar(String isSelStar) {
                    this.isSelStar = isSelStar;
                }

                public String getDictionaryName() {
                    return dictionaryName;
                }

                public void setDictionaryName(String dictionaryName) {
                    this.dictionaryName = dictionaryName;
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

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getChildName() {
                    return childName;
                }

                public void setChildName(String childName) {
                    this.childName = childName;
                }

                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public int getDictionaryId() {
                    return dictionaryId;
                }

                public void setDictionaryId(int dictionaryId) {
                    this.dictionaryId = dictionaryId;
                }

                /**
                 * Returns the live list, so elements added through it become part of this child's
                 * star entries.
                 */
                public List<ListStarBean> getListStar() {
                    return listStar;
                }

                public void setListStar(List<ListStarBean> listStar) {
                    this.listStar = listStar;
                }

                public List<ListChildBean> getListChild() {
                    return listChild;
                }

                public void setListChild(List<ListChildBean> listChild) {
                    this.listChild = listChild;
                }


                /**
                 * Reads this child's own flag. Nothing here derives it from the flags of its
                 * listStar or listChild elements.
                 */
                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                /**
                 * Star entries under a ListChildDictBean. ListChildBean's listStar field also uses
                 * this class, because the simple name ListStarBean resolves through the enclosing
                 * scope to this class.
                 */
                public static class ListStarBean {

                    /**
                     * Same dictionary-style keys as the other tree nodes. The values are bound
                     * independently, and nothing here links a node to its parent by code.
                     */
                    private String isNode;
                    private String superDictionaryCode;
                    private String dictionaryCode;
                    private String updateTime;
                    private String dictionaryName;
                    private String createTime;
                    private String fileRemark;
                    private int updateUsrId;
                    private int fileNum;
                    private int dictionaryId;
                    private int addUsrId;
                    /**
                     * Text selection flag for this star entry. It is separate from isSelStar on
                     * the enclosing child.
                     */
                    private String isSel;
                    /**
                     * Price rows for this star entry: null when absent, otherwise in JSON array
                     * order.
                     */
                    private List<ListPriceBean> listPrice;

                    private String dictionaryStatus;//ok

                    public String getSuperDictionaryCode() {
                        return superDictionaryCode;
                    }

                    public void setSuperDictionaryCode(String superDictionaryCode) {
                        this.superDictionaryCode = superDictionaryCode;
                    }

                    public String getDictionaryStatus() {
                        return dictionaryStatus;
                    }

                    public void setDictionaryStatus(String dictionaryStatus) {
                        this.dictionaryStatus = dictionaryStatus;
                    }

                    public int getUpdateUsrId() {
                        return updateUsrId;
                    }

                    public void setUpdateUsrId(int updateUsrId) {
                        this.updateUsrId = updateUsrId;
                    }

                    public int getFileNum() {
                        return fileNum;
                    }

                    public void setFileNum(int fileNum) {
                        this.fileNum = fileNum;
                    }

                    public String getFileRemark() {
                        return fileRemark;
                    }

                    public void setFileRemark(String fileRemark) {
                        this.fileRemark = fileRemark;
                    }

                    public int getAddUsrId() {
                        return addUsrId;
                    }

                    public void setAddUsrId(int addUsrId) {
                        this.addUsrId = addUsrId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getIsNode() {
                        return isNode;
                    }

                    public void setIsNode(String isNode) {
                        this.isNode = isNode;
                    }

                    public String getDictionaryCode() {
                        return dictionaryCode;
                    }

                    public void setDictionaryCode(String dictionaryCode) {
                        this.dictionaryCode = dictionaryCode;
                    }

                    public String getIsSel() {
                        return isSel;
                    }

                    public void setIsSel(String isSel) {
                        this.isSel = isSel;
                    }

                    public String getDictionaryName() {
                        return dictionaryName;
                    }

                    public void setDictionaryName(String dictionaryName) {
                        this.dictionaryName = dictionaryName;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public int getDictionaryId() {
                        return dictionaryId;
                    }

                    public void setDictionaryId(int dictionaryId) {
                        this.dictionaryId = dictionaryId;
                    }

                    /**
                     * Returns the live list, not a copy, so sorting it in place reorders this
                     * entry's rows.
                     */
                    public List<ListPriceBean> getListPrice() {
                        return listPrice;
                    }

                    public void setListPrice(List<ListPriceBean> listPrice) {
                        this.listPrice = listPrice;
                    }

                    /**
                     * One price row. The amounts are doubles and the rest is text, apart from the
                     * int priceId and saleNum.
                     */
                    public static class ListPriceBean {

                        /**
                         * An absent or null key leaves 0, so 0 cannot be told apart from a real
                         * price id of 0.
                         */
                        private int priceId;
                        private String priceTypeName;
                        private String updateTime;
                        /**
                         * A String here, unlike FaciBean's int counters of the same name; an
                         * unquoted 7 arrives as "7".
                         */
                        private String updateAccounts;
                        /**
                         * busiType, busiTypeName and busiTypeRemark are three separate keys, and
                         * setting one leaves the others untouched.
                         */
                        private String busiType;
                        /**
                         * Like unitPrice, a double that stays 0.0 when the key is absent or null,
                         * so 0.0 cannot mark a missing amount apart from a real zero.
                         */
                        private double bazaarPrice;
                        private String delFlag;
                        private String busiTypeRemark;
                        /**
                         * A double, so decimal amounts are approximate: adding 0.1 and 0.2 gives
                         * 0.30000000000000004, which needs rounding or BigDecimal.valueOf before
                         * totals are shown. A quoted "12.5" is parsed to 12.5.
                         */
                        private double unitPrice;
                        /**
                         * An int count: 3.0 in the JSON is accepted as 3, while 3.5 fails the
                         * whole parse, and so does any value above 2147483647.
                         */
                        private int saleNum;
                        private String priceTypeRemark;
                        private String createTime;
                        /**
                         * Text code for the price row; it is not parsed or checked here.
                         */
                        private String priceCode;
                        private String addAccounts;
                        private String busiTypeName;

                        /**
                         * Returns the stored double as it is; no rounding or currency formatting
                         * happens here.
                         */
                        public double getUnitPrice() {
                            return unitPrice;
                        }

                        public void setUnitPrice(double unitPrice) {
                            this.unitPrice = unitPrice;
                        }

                        public double getBazaarPrice() {
                            return bazaarPrice;
                        }

                        public void setBazaarPrice(double bazaarPrice) {
                            this.bazaarPrice = bazaarPrice;
                        }

                        public String getPriceTypeName() {
                            return priceTypeName;
                        }

                        public void setPriceTypeName(String priceTypeName) {
                            this.priceTypeName = priceTypeName;
                        }

                        public String getPriceTypeRemark() {
                            return priceTypeRemark;
                        }

                        public void setPriceTypeRemark(String priceTypeRemark) {
                            this.priceTypeRemark = priceTypeRemark;
                        }

                        public String getUpdateTime() {
                            return updateTime;
                        }

                        public void setUpdateTime(String updateTime) {
                            this.updateTime = updateTime;
                        }

                        public int getSaleNum() {
                            return saleNum;
                        }

                        public void setSaleNum(int saleNum) {
                            this.saleNum = saleNum;
                        }

                        public String getDelFlag() {
                            return delFlag;
                        }

                        public void setDelFlag(String delFlag) {
                            this.delFlag = delFlag;
                        }

                        public String getAddAccounts() {
                            return addAccounts;
                        }

                        public void setAddAccounts(String addAccounts) {
                            this.addAccounts = addAccounts;
                        }

                        public String getBusiTypeName() {
                            return busiTypeName;
                        }

                        public void setBusiTypeName(String busiTypeName) {
                            this.busiTypeName = busiTypeName;
                        }

                        public String getPriceCode() {
                            return priceCode;
                        }

                        public void setPriceCode(String priceCode) {
                            this.priceCode = priceCode;
                        }

                        public String getUpdateAccounts() {
                            return updateAccounts;
                        }

                        public void setUpdateAccounts(String updateAccounts) {
                            this.updateAccounts = updateAccounts;
                        }

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public String getBusiType() {
                            return busiType;
                        }

                        public void setBusiType(String busiType) {
                            this.busiType = busiType;
                        }

                        public int getPriceId() {
                            return priceId;
                        }

                        public void setPriceId(int priceId) {
                            this.priceId = priceId;
                        }

                        public String getBusiTypeRemark() {
                            return busiTypeRemark;
                        }

                        public void setBusiTypeRemark(String busiTypeRemark) {
                            this.busiTypeRemark = busiTypeRemark;
                        }
                    }
                }

                /**
                 * Third-level child under listChild. It has the same keys as ListChildDictBean
                 * apart from listChild, including the "code" binding and the boolean check.
                 */
                public static class ListChildBean {

                    private String isNode;
                    private String superDictionaryCode;
                    private String dictionaryCode;
                    private String delFlag;
                    private String updateTime;
                    private String dictionaryName;
                    private String auditStatus;
                    private String createTime;
                    private String fileRemark;
                    private int updateUsrId;
                    private int fileNum;
                    /**
                     * An absent or null key leaves 0 here as well, so these ids cannot separate a
                     * missing value from zero.
                     */
                    private int dictionaryId;
                    private int addUsrId;
                    private String isSelStar;
                    /**
                     * Typed with ListChildDictBean.ListStarBean, reached by name lookup through
                     * the enclosing class. Star entries under listChild therefore parse into the
                     * same class as those under listChildDict, with their rows in ListPriceBean.
                     */
                    private List<ListStarBean> listStar;

                    private String starService;//服务项目
                    private String price;//服务分值
                    private String childName;//服务名称
                    private String dictionaryStatus;//ok
                    private boolean check;//是否勾选

                    /**
                     * Bound to "code" exactly as in ListChildDictBean; changing one annotation
                     * without the other makes the two levels read different keys.
                     */
                    @SerializedName("code")
                    private String codeX;//专业代码

                    public String getSuperDictionaryCode() {
                        return superDictionaryCode;
                    }

                    public void setSuperDictionaryCode(String superDictionaryCode) {
                        this.superDictionaryCode = superDictionaryCode;
                    }

                    public String getDictionaryStatus() {
                        return dictionaryStatus;
                    }

                    public void setDictionaryStatus(String dictionaryStatus) {
                        this.dictionaryStatus = dictionaryStatus;
                    }

                    public int getUpdateUsrId() {
                        return updateUsrId;
                    }

                    public void setUpdateUsrId(int updateUsrId) {
                        this.updateUsrId = updateUsrId;
                    }

                    public int getFileNum() {
                        return fileNum;
                    }

                    public void setFileNum(int fileNum) {
                        this.fileNum = fileNum;
                    }

                    public String getCodeX() {
                        return codeX;
                    }

                    public void setCodeX(String codeX) {
                        this.codeX = codeX;
                    }

                    public String getFileRemark() {
                        return fileRemark;
                    }

                    public void setFileRemark(String fileRemark) {
                        this.fileRemark = fileRemark;
                    }

                    public int getAddUsrId() {
                        return addUsrId;
                    }

                    public void setAddUsrId(int addUsrId) {
                        this.addUsrId = addUsrId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getIsNode() {
                        return isNode;
                    }

                    public void setIsNode(String isNode) {
                        this.isNode = isNode;
                    }

                    public String getDictionaryCode() {
                        return dictionaryCode;
                    }

                    public void setDictionaryCode(String dictionaryCode) {
                        this.dictionaryCode = dictionaryCode;
                    }

                    public String getDelFlag() {
                        return delFlag;
                    }

                    public void setDelFlag(String delFlag) {
                        this.delFlag = delFlag;
                    }

                    public String getStarService() {
                        return starService;
                    }

                    public void setStarService(String starService) {
                        this.starService = starService;
                    }

                    public String getIsSelStar() {
                        return isSelStar;
                    }

                    public void setIsSelStar(String isSelStar) {
                        this.isSelStar = isSelStar;
                    }

                    public String getDictionaryName() {
                        return dictionaryName;
                    }

                    public void setDictionaryName(String dictionaryName) {
                        this.dictionaryName = dictionaryName;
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

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getChildName() {
                        return childName;
                    }

                    public void setChildName(String childName) {
                        this.childName = childName;
                    }

                    public String getAuditStatus() {
                        return auditStatus;
                    }

                    public void setAuditStatus(String auditStatus) {
                        this.auditStatus = auditStatus;
                    }

                    public int getDictionaryId() {
                        return dictionaryId;
                    }

                    public void setDictionaryId(int dictionaryId) {
                        this.dictionaryId = dictionaryId;
                    }

                    /**
                     * Returns the live list of ListStarBean elements, or null when the key was
                     * missing.
                     */
                    public List<ListStarBean> getListStar() {
                        return listStar;
                    }

                    public void setListStar(List<ListStarBean> listStar) {
                        this.listStar = listStar;
                    }

                    /**
                     * This child's own flag. Setting the flag on the enclosing ListChildDictBean
                     * does not change it.
                     */
                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    /**
                     * Same keys as ListStarBean, but its listPrice elements are ListPriceBeanX.
                     * The two classes are therefore not interchangeable: a List<ListStarBean>
                     * cannot hold these without conversion.
                     */
                    public static class ListStarBeanX {

                        private String isNode;
                        private String superDictionaryCode;
                        private String dictionaryCode;
                        private String updateTime;
                        private String dictionaryName;
                        private String createTime;
                        private String fileRemark;
                        private int updateUsrId;
                        private int fileNum;
                        private int dictionaryId;
                        private int addUsrId;
                        private String isSel;
                        /**
                         * Rows of type ListPriceBeanX rather than ListPriceBean.
                         */
                        private List<ListPriceBeanX> listPrice;

                        private String dictionaryStatus;//ok

                        public String getSuperDictionaryCode() {
                            return superDictionaryCode;
                        }

                        public void setSuperDictionaryCode(String superDictionaryCode) {
                            this.superDictionaryCode = superDictionaryCode;
                        }

                        public String getDictionaryStatus() {
                            return dictionaryStatus;
                        }

                        public void setDictionaryStatus(String dictionaryStatus) {
                            this.dictionaryStatus = dictionaryStatus;
                        }

                        public int getUpdateUsrId() {
                            return updateUsrId;
                        }

                        public void setUpdateUsrId(int updateUsrId) {
                            this.updateUsrId = updateUsrId;
                        }

                        public int getFileNum() {
                            return fileNum;
                        }

                        public void setFileNum(int fileNum) {
                            this.fileNum = fileNum;
                        }

                        public String getFileRemark() {
                            return fileRemark;
                        }

                        public void setFileRemark(String fileRemark) {
                            this.fileRemark = fileRemark;
                        }

                        public int getAddUsrId() {
                            return addUsrId;
                        }

                        public void setAddUsrId(int addUsrId) {
                            this.addUsrId = addUsrId;
                        }

                        public String getUpdateTime() {
                            return updateTime;
                        }

                        public void setUpdateTime(String updateTime) {
                            this.updateTime = updateTime;
                        }

                        public String getIsNode() {
                            return isNode;
                        }

                        public void setIsNode(String isNode) {
                            this.isNode = isNode;
                        }

                        public String getDictionaryCode() {
                            return dictionaryCode;
                        }

                        public void setDictionaryCode(String dictionaryCode) {
                            this.dictionaryCode = dictionaryCode;
                        }

                        public String getIsSel() {
                            return isSel;
                        }

                        public void setIsSel(String isSel) {
                            this.isSel = isSel;
                        }

                        public String getDictionaryName() {
                            return dictionaryName;
                        }

                        public void setDictionaryName(String dictionaryName) {
                            this.dictionaryName = dictionaryName;
                        }

                        public String getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public int getDictionaryId() {
                            return dictionaryId;
                        }

                        public void setDictionaryId(int dictionaryId) {
                            this.dictionaryId = dictionaryId;
                        }

                        public List<ListPriceBeanX> getListPrice() {
                            return listPrice;
                        }

                        public void setListPrice(List<ListPriceBeanX> listPrice) {
                            this.listPrice = listPrice;
                        }

                        /**
                         * Field-for-field the same as ListPriceBean. A change to the price row's
                         * keys or types must be made in both classes for them to keep parsing the
                         * same JSON alike.
                         */
                        public static class ListPriceBeanX {

                            private int priceId;
                            private String priceTypeName;
                            private String updateTime;
                            private String updateAccounts;
                            private String busiType;
                            /**
                             * A double that stays 0.0 when the key is absent or null, as in
                             * ListPriceBean.
                             */
                            private double bazaarPrice;
                            private String delFlag;
                            private String busiTypeRemark;
                            /**
                             * Same double behavior as ListPriceBean.unitPrice: 0.1 plus 0.2 gives
                             * 0.30000000000000004, and a quoted "12.5" is parsed to 12.5.
                             */
                            private double unitPrice;
                            private int saleNum;
                            private String priceTypeRemark;
                            private String createTime;
                            private String priceCode;
                            private String addAccounts;
                            private String busiTypeName;

                            /**
                             * Returns the raw double, with no rounding applied.
                             */
                            public double getUnitPrice() {
                                return unitPrice;
                            }

                            public void setUnitPrice(double unitPrice) {
                                this.unitPrice = unitPrice;
                            }

                            public double getBazaarPrice() {
                                return bazaarPrice;
                            }

                            public void setBazaarPrice(double bazaarPrice) {
                                this.bazaarPrice = bazaarPrice;
                            }

                            public String getPriceTypeName() {
                                return priceTypeName;
                            }

                            public void setPriceTypeName(String priceTypeName) {
                                this.priceTypeName = priceTypeName;
                            }

                            public String getPriceTypeRemark() {
                                return priceTypeRemark;
                            }

                            public void setPriceTypeRemark(String priceTypeRemark) {
                                this.priceTypeRemark = priceTypeRemark;
                            }

                            public String getUpdateTime() {
                                return updateTime;
                            }

                            public void setUpdateTime(String updateTime) {
                                this.updateTime = updateTime;
                            }

                            public int getSaleNum() {
                                return saleNum;
                            }

                            public void setSaleNum(int saleNum) {
                                this.saleNum = saleNum;
                            }

                            public String getDelFlag() {
                                return delFlag;
                            }

                            public void setDelFlag(String delFlag) {
                                this.delFlag = delFlag;
                            }

                            public String getAddAccounts() {
                                return addAccounts;
                            }

                            public void setAddAccounts(String addAccounts) {
                                this.addAccounts = addAccounts;
                            }

                            public String getBusiTypeName() {
                                return busiTypeName;
                            }

                            public void setBusiTypeName(String busiTypeName) {
                                this.busiTypeName = busiTypeName;
                            }

                            public String getPriceCode() {
                                return priceCode;
                            }

                            public void setPriceCode(String priceCode) {
                                this.priceCode = priceCode;
                            }

                            public String getUpdateAccounts() {
                                return updateAccounts;
                            }

                            public void setUpdateAccounts(String updateAccounts) {
                                this.updateAccounts = updateAccounts;
                            }

                            public String getCreateTime() {
                                return createTime;
                            }

                            public void setCreateTime(String createTime) {
                                this.createTime = createTime;
                            }

                            public String getBusiType() {
                                return busiType;
                            }

                            public void setBusiType(String busiType) {
                                this.busiType = busiType;
                            }

                            /**
                             * An int id that holds at most 2147483647; a larger JSON number fails
                             * the parse.
                             */
                            public int getPriceId() {
                                return priceId;
                            }

                            public void setPriceId(int priceId) {
                                this.priceId = priceId;
                            }

                            public String getBusiTypeRemark() {
                                return busiTypeRemark;
                            }

                            public void setBusiTypeRemark(String busiTypeRemark) {
                                this.busiTypeRemark = busiTypeRemark;
                            }
                        }
                    }
                }
            }
        }
    }
}

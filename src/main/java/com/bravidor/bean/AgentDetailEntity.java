/*
 * Models one JSON response as a tree of plain mutable beans that Gson fills by reflection. Each
 * JSON key is matched to a field of the same name, except the two codeX fields, which are read
 * from the key "code". The body splits into an address record, a profile record with contact, bank
 * and certificate fields, a flat classify list and a scope tree five lists deep that ends in price
 * rows. No method computes or checks anything: each getter returns the stored reference and each
 * setter overwrites it. The declared field types decide which JSON values parse, so changing an
 * int, long or String changes what the response may contain.
 */
package com.bravidor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. Gson also fills fields declared in superclasses, so whatever BaseEntity
 * declares is read from the same JSON object as body. The class declares no constructor, so it
 * keeps the implicit no-argument one, and every field starts at null until parsing or a setter
 * assigns it.
 */
public class AgentDetailEntity extends BaseEntity {

    /**
     * Read from the JSON key "body". It stays null when the key is missing or its value is JSON
     * null, so callers must check it before reaching into addr, faci, classify or scope.
     */
    private BodyBean body;

    /**
     * Returns the same BodyBean this entity holds, not a copy. Changes made through it show up in
     * every later getBody call on this entity.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Container for four independent branches. Nothing here derives one branch from another or
     * checks that they agree, so one may be filled while another is null. Being a static nested
     * class, it holds no reference to an enclosing AgentDetailEntity and can be built or parsed on
     * its own.
     */
    public static class BodyBean {

        /**
         * Single address object, or null if the JSON has none. Its fields are all Strings, so it
         * never fails to parse on a numeric or boolean JSON value.
         */
        private AddrBean addr;
        /**
         * Single profile object. It is the only branch here that mixes long, int and String
         * fields, so it is the one where a wrongly typed JSON value can make the whole parse fail.
         */
        private FaciBean faci;
        /**
         * Flat list, one element per JSON array entry, in array order. An empty JSON array gives
         * an empty list, while a missing key or JSON null leaves the field null. Callers therefore
         * need both a null check and an emptiness check.
         */
        private List<ClassifyBean> classify;
        /**
         * Entry point of the deepest structure in the file. The path runs scope element, then
         * listChildDict, then listChild, then listStar, then listPrice. Any of those lists may be
         * null independently, so a walk down the tree must guard each level.
         */
        private List<ScopeBean> scope;

        public AddrBean getAddr() {
            return addr;
        }

        public void setAddr(AddrBean addr) {
            this.addr = addr;
        }

        public FaciBean getFaci() {
            return faci;
        }

        public void setFaci(FaciBean faci) {
            this.faci = faci;
        }

        /**
         * Returns the live list, not a copy. Adding, removing or toggling check on an element
         * through this reference changes the state of this BodyBean.
         */
        public List<ClassifyBean> getClassify() {
            return classify;
        }

        /**
         * Stores the given reference as is. A later change the caller makes to that list is
         * visible here, and passing null clears the branch.
         */
        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        /**
         * Returns the live scope list. Edits to nested listChildDict, listChild or listStar lists
         * reached from here all change this same object graph.
         */
        public List<ScopeBean> getScope() {
            return scope;
        }

        public void setScope(List<ScopeBean> scope) {
            this.scope = scope;
        }

        /**
         * Address record made only of Strings. Gson's String handling turns a JSON number into its
         * text, so 440300 arrives as "440300" and 1.0 as "1.0". Comparisons on these fields must
         * therefore be text comparisons, with null handled.
         */
        public static class AddrBean {

            /**
             * Both country and countryName are stored. Nothing in this class keeps them
             * consistent, and the same holds for the city, dist and province pairs.
             */
            private String country;
            private String city;
            private String cityPost;
            private String dist;
            /**
             * Kept as text, not a number. Ordering by it with compareTo gives string order, so
             * "10" sorts before "9".
             */
            private String addrLevel;
            /**
             * Independent of dwellAddr. Setting one never updates the other.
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
             * Distinct from FaciBean.dwellAddr. The two are read from different JSON objects and
             * are not linked or compared anywhere here.
             */
            private String dwellAddr;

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
         * Profile record. It is parsed from one JSON object, and any key that has no matching
         * field is ignored by Gson instead of raising an error.
         */
        public static class FaciBean {

            /**
             * Declared long, so ids beyond the int range still parse. Narrowing this field to int
             * would make such values fail when parsing.
             */
            private long facilitatorId;
            /**
             * Declared int, unlike facilitatorId. A JSON value above 2147483647, or a fraction
             * such as 12.5, makes Gson's int reading throw, and the whole entity fails to parse.
             */
            private int usrId;
            private String facilitatorName;
            private String portraitUrl;
            private String serveManifesto;
            private String serveBrief;
            /**
             * Free text. Nothing in the class limits which values it may hold.
             */
            private String citizenship;
            private String dwellAddr;
            private String addrInfo;
            private String companyName;
            /**
             * Held as a String, so leading zeros in a JSON string value survive. A numeric JSON
             * value would lose them before it ever reaches this field.
             */
            private String organNo;
            private String mobilePhone;
            private String fixPhone;
            private String qq;
            private String email;
            /**
             * Kept as a String, so a long digit sequence is stored exactly. A numeric type would
             * overflow or round it.
             */
            private String bankCardNo;
            private String bankOpen;
            private String bankLocale;
            private String credType;
            /**
             * Paired with credType only by sitting in the same object. Neither field is checked
             * against the other.
             */
            private String credNo;
            private String fileUrl1;
            private String fileUrl2;
            private String credUrl;
            /**
             * A flag kept as a String, not a boolean. A JSON true arrives as the text "true" and a
             * JSON 1 as "1", so callers must test for the exact form the server sends.
             */
            private String isReceOrder;
            private String auditStatus;
            private String delFlag;
            /**
             * String here, while the dictionary-style beans below declare createTime as long. A
             * JSON number is accepted here and turned into text, but a long field would reject a
             * formatted date string.
             */
            private String createTime;
            private String updateTime;
            /**
             * Declared int here, while the price beans declare addAccounts as String. A
             * non-numeric JSON string in this field fails the parse; in those beans it would not.
             */
            private int addAccounts;
            private int updateAccounts;
            private String reseField1;
            private String reseField2;
            private String reseField3;
            /**
             * Separate from facilitatorName. Both may be set, and nothing chooses between them.
             */
            private String realName;
            private String qualCertNo;
            private String practCertNo;
            private String annualStatus;
            /**
             * Mapped by this exact spelling. The JSON key must be "ortherInfo", and renaming the
             * field without adding a SerializedName annotation would silently leave it null.
             */
            private String ortherInfo;

            /**
             * Returns the full 64-bit id. Storing the result in an int would cut off the high
             * bits.
             */
            public long getFacilitatorId() {
                return facilitatorId;
            }

            public void setFacilitatorId(long facilitatorId) {
                this.facilitatorId = facilitatorId;
            }

            /**
             * Returns 0 when the JSON had no usrId, because a missing key or JSON null leaves a
             * primitive at its default. A 0 here is therefore indistinguishable from a real 0.
             */
            public int getUsrId() {
                return usrId;
            }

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
         * One classify entry. Besides the dictionary fields it shares with ScopeBean, it also has
         * price, check, remark, delFlag, isSel, auditStatus and id.
         */
        public static class ClassifyBean {

            /**
             * Whole number only. A JSON value like 9.5 makes the parse fail, and a missing price
             * reads as 0.
             */
            private int price;
            /**
             * Primitive boolean that defaults to false. Gson reads a JSON string here with
             * Boolean.parseBoolean, so "true" in any letter case gives true, while "1" or "yes"
             * gives false.
             */
            private boolean check;
            private String remark;
            private String dictionaryCode;
            private String delFlag;
            /**
             * Separate from check. Toggling check through setCheck leaves isSel as it came from
             * the JSON, so the two can disagree after any edit.
             */
            private String isSel;
            /**
             * Long, so a JSON null or a missing key leaves it at 0, not null. Code that treats 0
             * as "no time" relies on that default.
             */
            private long createTime;
            private String dictionaryName;
            private String auditStatus;
            private int dictionaryId;
            /**
             * Stored beside dictionaryId as a separate value. Neither is derived from the other
             * here.
             */
            private int id;
            private long updateTime;
            private String dictionaryStatus;
            private int updateUsrId;
            private int fileNum;
            private String fileRemark;
            private int addUsrId;
            private String isNode;
            /**
             * Only stored. Nothing in this class resolves this code to a parent bean, so linking
             * entries by code is the caller's job.
             */
            private String superDictionaryCode;


            /**
             * Named with the is prefix because the field is a primitive boolean. Gson reads and
             * writes the field directly, so renaming this getter does not affect parsing.
             */
            public boolean isCheck() {
                return check;
            }

            /**
             * Changes only this element. Other entries in the classify list, and their isSel
             * values, stay as they were.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }



            /**
             * Returns the stored whole number as parsed. No currency, scale or rounding is applied
             * here.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public String getIsSel() {
                return isSel;
            }

            public void setIsSel(String isSel) {
                this.isSel = isSel;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public void setDictionaryName(String dictionaryName) {
                this.dictionaryName = dictionaryName;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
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

            public String getIsNode() {
                return isNode;
            }

            public void setIsNode(String isNode) {
                this.isNode = isNode;
            }

            public String getSuperDictionaryCode() {
                return superDictionaryCode;
            }

            public void setSuperDictionaryCode(String superDictionaryCode) {
                this.superDictionaryCode = superDictionaryCode;
            }
        }

        /**
         * Node of the scope tree. Unlike ClassifyBean it has no price, check, remark, delFlag,
         * isSel, auditStatus or id, so JSON keys with those names are ignored at this level.
         */
        public static class ScopeBean {

            /**
             * Stored as text only. No lookup ties this code to another ScopeBean in the list.
             */
            private String superDictionaryCode;
            private String dictionaryCode;
            private long createTime;
            private String dictionaryName;
            private int dictionaryId;
            private long updateTime;
            private String dictionaryStatus;
            private int updateUsrId;
            /**
             * Primitive int, so a missing value reads as 0. It is not checked against fileRemark
             * or against any list length.
             */
            private int fileNum;
            private String fileRemark;
            private int addUsrId;
            private String isNode;
            /**
             * Children of this node. It is null when the key is absent, and an empty list when the
             * JSON array is empty.
             */
            private List<ListChildDictBean> listChildDict;

            public String getSuperDictionaryCode() {
                return superDictionaryCode;
            }

            public void setSuperDictionaryCode(String superDictionaryCode) {
                this.superDictionaryCode = superDictionaryCode;
            }

            public String getDictionaryCode() {
                return dictionaryCode;
            }

            public void setDictionaryCode(String dictionaryCode) {
                this.dictionaryCode = dictionaryCode;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public void setDictionaryName(String dictionaryName) {
                this.dictionaryName = dictionaryName;
            }

            public int getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(int dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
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

            public String getIsNode() {
                return isNode;
            }

            public void setIsNode(String isNode) {
                this.isNode = isNode;
            }

            /**
             * Returns the live child list. Selecting or editing a child through it changes this
             * ScopeBean in place.
             */
            public List<ListChildDictBean> getListChildDict() {
                return listChildDict;
            }

            /**
             * Replaces the whole child list by reference. Earlier references to the old list keep
             * pointing at it and no longer reflect this node.
             */
            public void setListChildDict(List<ListChildDictBean> listChildDict) {
                this.listChildDict = listChildDict;
            }

            /**
             * Child node that carries two lists, listStar and listChild. It therefore has one more
             * branch than ListChildBean, which only carries listStar.
             */
            public static class ListChildDictBean{

                /**
                 * The JSON key "code" fills this field, and writing the bean back with Gson emits
                 * "code" again. A JSON key literally named "codeX" would not be read.
                 */
                @SerializedName("code")
                private String codeX;
                /**
                 * Free text, stored separately from dictionaryName. Both may be present and
                 * nothing picks one over the other.
                 */
                private String childName;
                /**
                 * Whole-number price. A fractional JSON value makes the parse fail, and an absent
                 * one reads as 0.
                 */
                private int price;
                private int dictionaryId;
                private String superDictionaryCode;
                private String auditStatus;
                private String dictionaryCode;
                private String delFlag;
                private long updateTime;
                private String dictionaryStatus;
                private int updateUsrId;
                /**
                 * Kept as a String. Its value is not interpreted anywhere in this class.
                 */
                private String starService;
                private long createTime;
                private int fileNum;
                private String fileRemark;
                /**
                 * String flag, distinct from the boolean check field of the same class. The two
                 * are not kept in step.
                 */
                private String isSelStar;
                private int addUsrId;
                private String isNode;
                private String dictionaryName;
                /**
                 * Star entries of type ListStarBean. The qualified name refers to the same nested
                 * type that is declared further down in this class.
                 */
                private List<ListChildDictBean.ListStarBean> listStar;
                /**
                 * One more level of children, of type ListChildBean. That type has no listChild of
                 * its own, so nesting stops there.
                 */
                private List<ListChildDictBean.ListChildBean> listChild;

                /**
                 * Returns the live grandchild list, so edits made through it change this node.
                 */
                public List<ListChildDictBean.ListChildBean> getListChild() {
                    return listChild;
                }

                public void setListChild(List<ListChildDictBean.ListChildBean> listChild) {
                    this.listChild = listChild;
                }

                /**
                 * Reads the check field that is declared below these methods. Placing a field
                 * after methods changes nothing about how Gson maps it.
                 */
                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                /**
                 * Defaults to false. It is read from a JSON key "check" if one exists, and it is
                 * otherwise set only through setCheck.
                 */
                private boolean check;


                /**
                 * The getter takes its name from the field, but the JSON key is still "code".
                 * Renaming this method has no effect on parsing.
                 */
                public String getCodeX() {
                    return codeX;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getChildName() {
                    return childName;
                }

                public void setChildName(String childName) {
                    this.childName = childName;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getDictionaryId() {
                    return dictionaryId;
                }

                public void setDictionaryId(int dictionaryId) {
                    this.dictionaryId = dictionaryId;
                }

                public String getSuperDictionaryCode() {
                    return superDictionaryCode;
                }

                public void setSuperDictionaryCode(String superDictionaryCode) {
                    this.superDictionaryCode = superDictionaryCode;
                }

                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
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

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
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

                public String getStarService() {
                    return starService;
                }

                public void setStarService(String starService) {
                    this.starService = starService;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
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

                public String getIsSelStar() {
                    return isSelStar;
                }

                public void setIsSelStar(String isSelStar) {
                    this.isSelStar = isSelStar;
                }

                public int getAddUsrId() {
                    return addUsrId;
                }

                public void setAddUsrId(int addUsrId) {
                    this.addUsrId = addUsrId;
                }

                public String getIsNode() {
                    return isNode;
                }

                public void setIsNode(String isNode) {
                    this.isNode = isNode;
                }

                public String getDictionaryName() {
                    return dictionaryName;
                }

                public void setDictionaryName(String dictionaryName) {
                    this.dictionaryName = dictionaryName;
                }

                /**
                 * Returns the live list of star entries. Each entry may carry its own listPrice
                 * list.
                 */
                public List<ListChildDictBean.ListStarBean> getListStar() {
                    return listStar;
                }

                public void setListStar(List<ListChildDictBean.ListStarBean> listStar) {
                    this.listStar = listStar;
                }

                /**
                 * Star entry under a ListChildDictBean. It has the same fields as ListStarBeanX
                 * but is a separate type, so a list of one cannot be assigned where the other is
                 * expected.
                 */
                public static class ListStarBean {

                    private String dictionaryCode;
                    private int dictionaryId;
                    private String superDictionaryCode;
                    private String dictionaryName;
                    private long updateTime;
                    private String dictionaryStatus;
                    private int updateUsrId;
                    private long createTime;
                    private int fileNum;
                    private String fileRemark;
                    /**
                     * String, not boolean. A JSON true arrives as "true", so tests must use string
                     * equality and handle null.
                     */
                    private String isSel;
                    private int addUsrId;
                    private String isNode;
                    /**
                     * Price rows for this star entry. The list is null when absent and empty for
                     * an empty JSON array.
                     */
                    private List<ListChildDictBean.ListStarBean.ListPriceBean> listPrice;

                    public String getDictionaryCode() {
                        return dictionaryCode;
                    }

                    public void setDictionaryCode(String dictionaryCode) {
                        this.dictionaryCode = dictionaryCode;
                    }

                    public int getDictionaryId() {
                        return dictionaryId;
                    }

                    public void setDictionaryId(int dictionaryId) {
                        this.dictionaryId = dictionaryId;
                    }

                    public String getSuperDictionaryCode() {
                        return superDictionaryCode;
                    }

                    public void setSuperDictionaryCode(String superDictionaryCode) {
                        this.superDictionaryCode = superDictionaryCode;
                    }

                    public String getDictionaryName() {
                        return dictionaryName;
                    }

                    public void setDictionaryName(String dictionaryName) {
                        this.dictionaryName = dictionaryName;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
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

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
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

                    public String getIsSel() {
                        return isSel;
                    }

                    public void setIsSel(String isSel) {
                        this.isSel = isSel;
                    }

                    public int getAddUsrId() {
                        return addUsrId;
                    }

                    public void setAddUsrId(int addUsrId) {
                        this.addUsrId = addUsrId;
                    }

                    public String getIsNode() {
                        return isNode;
                    }

                    public void setIsNode(String isNode) {
                        this.isNode = isNode;
                    }

                    /**
                     * Returns the live price list. Reordering or removing rows through it changes
                     * this star entry.
                     */
                    public List<ListChildDictBean.ListStarBean.ListPriceBean> getListPrice() {
                        return listPrice;
                    }

                    public void setListPrice(List<ListChildDictBean.ListStarBean.ListPriceBean> listPrice) {
                        this.listPrice = listPrice;
                    }

                    /**
                     * Price row. Its 15 fields match ListPriceBeanX in name and type, but in a
                     * different order, and declaration order has no effect on how JSON is read.
                     */
                    public static class ListPriceBean {

                        /**
                         * Whole number. A fractional JSON value such as 19.9 fails the parse, so
                         * prices must arrive as integers.
                         */
                        private int unitPrice;
                        /**
                         * Stored next to unitPrice but never compared with it here. Either may be
                         * larger, or 0 when missing.
                         */
                        private int bazaarPrice;
                        private String priceTypeName;
                        private String priceTypeRemark;
                        private String busiTypeName;
                        /**
                         * String here, while FaciBean.addAccounts is int. A numeric JSON value is
                         * accepted and turned into text.
                         */
                        private String addAccounts;
                        private long updateTime;
                        /**
                         * Int id. A value above 2147483647 fails the parse.
                         */
                        private int priceId;
                        private String delFlag;
                        private long createTime;
                        private String busiType;
                        private String updateAccounts;
                        /**
                         * Primitive int count that defaults to 0 when missing. No range check
                         * keeps it non-negative.
                         */
                        private int saleNum;
                        private String busiTypeRemark;
                        /**
                         * Text code. It is stored as received and not checked against priceId.
                         */
                        private String priceCode;

                        public int getUnitPrice() {
                            return unitPrice;
                        }

                        public void setUnitPrice(int unitPrice) {
                            this.unitPrice = unitPrice;
                        }

                        public int getBazaarPrice() {
                            return bazaarPrice;
                        }

                        public void setBazaarPrice(int bazaarPrice) {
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

                        public String getBusiTypeName() {
                            return busiTypeName;
                        }

                        public void setBusiTypeName(String busiTypeName) {
                            this.busiTypeName = busiTypeName;
                        }

                        public String getAddAccounts() {
                            return addAccounts;
                        }

                        public void setAddAccounts(String addAccounts) {
                            this.addAccounts = addAccounts;
                        }

                        public long getUpdateTime() {
                            return updateTime;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
                        }

                        public int getPriceId() {
                            return priceId;
                        }

                        public void setPriceId(int priceId) {
                            this.priceId = priceId;
                        }

                        public String getDelFlag() {
                            return delFlag;
                        }

                        public void setDelFlag(String delFlag) {
                            this.delFlag = delFlag;
                        }

                        public long getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public String getBusiType() {
                            return busiType;
                        }

                        public void setBusiType(String busiType) {
                            this.busiType = busiType;
                        }

                        public String getUpdateAccounts() {
                            return updateAccounts;
                        }

                        public void setUpdateAccounts(String updateAccounts) {
                            this.updateAccounts = updateAccounts;
                        }

                        public int getSaleNum() {
                            return saleNum;
                        }

                        public void setSaleNum(int saleNum) {
                            this.saleNum = saleNum;
                        }

                        public String getBusiTypeRemark() {
                            return busiTypeRemark;
                        }

                        public void setBusiTypeRemark(String busiTypeRemark) {
                            this.busiTypeRemark = busiTypeRemark;
                        }

                        public String getPriceCode() {
                            return priceCode;
                        }

                        public void setPriceCode(String priceCode) {
                            this.priceCode = priceCode;
                        }
                    }
                }

                /**
                 * Grandchild node. It has every field of ListChildDictBean except listChild, so
                 * nesting ends here. Its listStar list uses ListStarBeanX instead of ListStarBean.
                 */
                public static class ListChildBean {

                    /**
                     * Declared first here but after the methods in ListChildDictBean. Field order
                     * does not change mapping, and it defaults to false.
                     */
                    private boolean check;
                    /**
                     * Must stay on this field as well. Without it this class would read the key
                     * "codeX" and leave the field null for responses that use "code".
                     */
                    @SerializedName("code")
                    private String codeX;
                    private String childName;
                    private int price;
                    private int dictionaryId;
                    private String superDictionaryCode;
                    private String auditStatus;
                    private String dictionaryCode;
                    private String delFlag;
                    private long updateTime;
                    private String dictionaryStatus;
                    private int updateUsrId;
                    private String starService;
                    private long createTime;
                    private int fileNum;
                    private String fileRemark;
                    private String isSelStar;
                    private int addUsrId;
                    private String isNode;
                    private String dictionaryName;
                    /**
                     * Holds ListStarBeanX elements. Code written for ListStarBean must be
                     * duplicated or converted to handle this level.
                     */
                    private List<ListChildDictBean.ListChildBean.ListStarBeanX> listStar;

                    /**
                     * Toggles only this grandchild. The parent ListChildDictBean's own check value
                     * is not updated.
                     */
                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public String getCodeX() {
                        return codeX;
                    }

                    public void setCodeX(String codeX) {
                        this.codeX = codeX;
                    }

                    public String getChildName() {
                        return childName;
                    }

                    public void setChildName(String childName) {
                        this.childName = childName;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public int getDictionaryId() {
                        return dictionaryId;
                    }

                    public void setDictionaryId(int dictionaryId) {
                        this.dictionaryId = dictionaryId;
                    }

                    public String getSuperDictionaryCode() {
                        return superDictionaryCode;
                    }

                    public void setSuperDictionaryCode(String superDictionaryCode) {
                        this.superDictionaryCode = superDictionaryCode;
                    }

                    public String getAuditStatus() {
                        return auditStatus;
                    }

                    public void setAuditStatus(String auditStatus) {
                        this.auditStatus = auditStatus;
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

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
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

                    public String getStarService() {
                        return starService;
                    }

                    public void setStarService(String starService) {
                        this.starService = starService;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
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

                    public String getIsSelStar() {
                        return isSelStar;
                    }

                    public void setIsSelStar(String isSelStar) {
                        this.isSelStar = isSelStar;
                    }

                    public int getAddUsrId() {
                        return addUsrId;
                    }

                    public void setAddUsrId(int addUsrId) {
                        this.addUsrId = addUsrId;
                    }

                    public String getIsNode() {
                        return isNode;
                    }

                    public void setIsNode(String isNode) {
                        this.isNode = isNode;
                    }

                    public String getDictionaryName() {
                        return dictionaryName;
                    }

                    public void setDictionaryName(String dictionaryName) {
                        this.dictionaryName = dictionaryName;
                    }

                    /**
                     * Returns the live list of ListStarBeanX entries, so edits change this
                     * grandchild.
                     */
                    public List<ListChildDictBean.ListChildBean.ListStarBeanX> getListStar() {
                        return listStar;
                    }

                    public void setListStar(List<ListChildDictBean.ListChildBean.ListStarBeanX> listStar) {
                        this.listStar = listStar;
                    }

                    /**
                     * Star entry under a ListChildBean. It has the same 14 fields in the same
                     * order as ListStarBean, yet Java treats the two as unrelated types.
                     */
                    public static class ListStarBeanX {

                        private String dictionaryCode;
                        private int dictionaryId;
                        private String superDictionaryCode;
                        private String dictionaryName;
                        private long updateTime;
                        private String dictionaryStatus;
                        private int updateUsrId;
                        private long createTime;
                        private int fileNum;
                        private String fileRemark;
                        private String isSel;
                        private int addUsrId;
                        private String isNode;
                        /**
                         * Price rows of type ListPriceBeanX. The list may be null, and it is empty
                         * when the JSON array is empty.
                         */
                        private List<ListChildDictBean.ListChildBean.ListStarBeanX.ListPriceBeanX> listPrice;

                        public String getDictionaryCode() {
                            return dictionaryCode;
                        }

                        public void setDictionaryCode(String dictionaryCode) {
                            this.dictionaryCode = dictionaryCode;
                        }

                        public int getDictionaryId() {
                            return dictionaryId;
                        }

                        public void setDictionaryId(int dictionaryId) {
                            this.dictionaryId = dictionaryId;
                        }

                        public String getSuperDictionaryCode() {
                            return superDictionaryCode;
                        }

                        public void setSuperDictionaryCode(String superDictionaryCode) {
                            this.superDictionaryCode = superDictionaryCode;
                        }

                        public String getDictionaryName() {
                            return dictionaryName;
                        }

                        public void setDictionaryName(String dictionaryName) {
                            this.dictionaryName = dictionaryName;
                        }

                        public long getUpdateTime() {
                            return updateTime;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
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

                        public long getCreateTime() {
                            return createTime;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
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

                        public String getIsSel() {
                            return isSel;
                        }

                        public void setIsSel(String isSel) {
                            this.isSel = isSel;
                        }

                        public int getAddUsrId() {
                            return addUsrId;
                        }

                        public void setAddUsrId(int addUsrId) {
                            this.addUsrId = addUsrId;
                        }

                        public String getIsNode() {
                            return isNode;
                        }

                        public void setIsNode(String isNode) {
                            this.isNode = isNode;
                        }

                        /**
                         * Returns the live list, not a copy. It is the lowest list in the tree.
                         */
                        public List<ListChildDictBean.ListChildBean.ListStarBeanX.ListPriceBeanX> getListPrice() {
                            return listPrice;
                        }

                        public void setListPrice(List<ListChildDictBean.ListChildBean.ListStarBeanX.ListPriceBeanX> listPrice) {
                            this.listPrice = listPrice;
                        }

                        /**
                         * Deepest price row. It has the same fields and types as ListPriceBean in
                         * a different order. Gson matches by key name, so both parse the same JSON
                         * object identically.
                         */
                        public static class ListPriceBeanX {

                            /**
                             * Whole-number price. A non-integer JSON value fails the entire parse,
                             * not just this row.
                             */
                            private int unitPrice;
                            private String busiTypeName;
                            private int bazaarPrice;
                            /**
                             * String, so a numeric JSON value becomes text, for example 7 becomes
                             * "7".
                             */
                            private String updateAccounts;
                            private String busiType;
                            private String addAccounts;
                            private long updateTime;
                            private int priceId;
                            private String delFlag;
                            private String priceTypeName;
                            private String priceTypeRemark;
                            private String busiTypeRemark;
                            private long createTime;
                            private String priceCode;
                            /**
                             * Primitive int that defaults to 0 when missing. Nothing keeps it
                             * non-negative.
                             */
                            private int saleNum;

                            public int getUnitPrice() {
                                return unitPrice;
                            }

                            public void setUnitPrice(int unitPrice) {
                                this.unitPrice = unitPrice;
                            }

                            public String getBusiTypeName() {
                                return busiTypeName;
                            }

                            public void setBusiTypeName(String busiTypeName) {
                                this.busiTypeName = busiTypeName;
                            }

                            public int getBazaarPrice() {
                                return bazaarPrice;
                            }

                            public void setBazaarPrice(int bazaarPrice) {
                                this.bazaarPrice = bazaarPrice;
                            }

                            public String getUpdateAccounts() {
                                return updateAccounts;
                            }

                            public void setUpdateAccounts(String updateAccounts) {
                                this.updateAccounts = updateAccounts;
                            }

                            public String getBusiType() {
                                return busiType;
                            }

                            public void setBusiType(String busiType) {
                                this.busiType = busiType;
                            }

                            public String getAddAccounts() {
                                return addAccounts;
                            }

                            public void setAddAccounts(String addAccounts) {
                                this.addAccounts = addAccounts;
                            }

                            public long getUpdateTime() {
                                return updateTime;
                            }

                            public void setUpdateTime(long updateTime) {
                                this.updateTime = updateTime;
                            }

                            public int getPriceId() {
                                return priceId;
                            }

                            public void setPriceId(int priceId) {
                                this.priceId = priceId;
                            }

                            public String getDelFlag() {
                                return delFlag;
                            }

                            public void setDelFlag(String delFlag) {
                                this.delFlag = delFlag;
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

                            public String getBusiTypeRemark() {
                                return busiTypeRemark;
                            }

                            public void setBusiTypeRemark(String busiTypeRemark) {
                                this.busiTypeRemark = busiTypeRemark;
                            }

                            public long getCreateTime() {
                                return createTime;
                            }

                            public void setCreateTime(long createTime) {
                                this.createTime = createTime;
                            }

                            public String getPriceCode() {
                                return priceCode;
                            }

                            public void setPriceCode(String priceCode) {
                                this.priceCode = priceCode;
                            }

                            /**
                             * Returns 0 both for a real 0 and for a missing value. The two cases
                             * cannot be told apart after parsing.
                             */
                            public int getSaleNum() {
                                return saleNum;
                            }

                            public void setSaleNum(int saleNum) {
                                this.saleNum = saleNum;
                            }
                        }
                    }
                }
            }
        }
    }

}

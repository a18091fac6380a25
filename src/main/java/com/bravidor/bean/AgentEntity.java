/*
 * Carries one service provider's profile through a Parcel: contact details, address parts with
 * names and postcodes, int prices and counts, and two nested lists of service types and ranges,
 * where each range holds its own detail items. Every level implements Parcelable. In each class,
 * writeToParcel and the Parcel constructor must handle the same types in the same order, because a
 * Parcel stores values without names. Nested lists pass through writeList and readList, which tag
 * each element with its class name and find its CREATOR through the class loader given on read.
 * Setters store values unchecked, and getters return them unchanged except the provider id getter.
 */
package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Scalars fall into two kinds: prices, counts and usrId are int and read as 0 when never set,
 * while all other scalars are Strings that stay null. Nothing checks that code fields such as
 * province agree with name fields such as provinceName; each is stored and parcelled on its own.
 */
public class AgentEntity implements Parcelable {
    /**
     * 服务类型
     */
    private String serviceType;
    /**
     * 地址国家
     */
    private String country;
    /**
     * 服务商姓名
     */
    private String facilitatorName;
    /**
     * 地址城市
     */
    private String city;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * Parcelled sixth, after companyName and before dist. Moving it in one parcel method without
     * the other shifts every later value.
     */
    private String organNo;
    /**
     * 地址区县
     */
    private String dist;
    /**
     * 服务类型费用
     */
    private int classifyPrice;
    /**
     * 区县邮编
     */
    private String distPost;
    /**
     * Separate from the detailType String inside each TypeInfoBean; nothing here copies one into
     * the other.
     */
    private String detailType;
    /**
     * 省份邮编
     */
    private String provincePost;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 地址省份
     */
    private String province;
    /**
     * 服务等级名称
     */
    private String starName;
    private String rangeName;
    /**
     * 服务商Id
     */
    private String facilitatorId;
    /**
     * 居住地址
     */
    private String dwellAddr;
    /**
     * 固定电话
     */
    private String fixPhone;
    /**
     * 邮箱
     */
    private String email;
    /**
     * Q Q
     */
    private String qq;
    /**
     * 收费标准
     */
    private int unitPrice;
    /**
     * 头像地址
     */
    private String portraitUrl;
    /**
     * 国籍
     */
    private String citizenship;
    /**
     * 城市邮编
     */
    private String cityPost;
    /**
     * 用户ID
     */
    private int usrId;
    /**
     * 地址级别
     */
    private String addrLevel;
    /**
     * 销售量
     */
    private int saleNum;
    /**
     * 居住地具体地址
     */
    private String dwellAddrName;
    /**
     * 国家邮编
     */
    private String countryPost;
    /**
     * 服务宣言
     */
    private String serveManifesto;
    /**
     * 地址信息
     */
    private String addrInfo;
    /**
     * 服务等级
     */
    private String starService;
    /**
     * 手机号码
     */
    private String mobilePhone;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 跑腿费用
     */
    private int rangePrice;
    /**
     * 服务简介
     */
    private String serveBrief;
    /**
     * 区名称
     */
    private String distName;
    /**
     * 省份名称
     */
    private String provinceName;
    /**
     * 国家名称
     */
    private String countryName;
    /**
     * Null on an instance built with the no-arg constructor, but always a fresh ArrayList on one
     * rebuilt from a Parcel, so code handling both kinds must check for null.
     */
    private ArrayList<QueryListClassifyBean> queryListClassify;
    /**
     * Parcelling this list recurses: each QueryListRangeBean writes its own typeInfo list inside
     * the outer writeList call.
     */
    private ArrayList<QueryListRangeBean> queryListRange;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFacilitatorName() {
        return facilitatorName;
    }

    public void setFacilitatorName(String facilitatorName) {
        this.facilitatorName = facilitatorName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    /**
     * An int, so a price of 0 and a price never set look the same; the same holds for unitPrice,
     * rangePrice and saleNum.
     */
    public int getClassifyPrice() {
        return classifyPrice;
    }

    public void setClassifyPrice(int classifyPrice) {
        this.classifyPrice = classifyPrice;
    }

    public String getDistPost() {
        return distPost;
    }

    public void setDistPost(String distPost) {
        this.distPost = distPost;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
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

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    /**
     * The only getter here that substitutes a value: a null id comes back as an empty string, so
     * callers can concatenate or compare it without a null check, while the field itself keeps
     * null.
     */
    public String getFacilitatorId() {
        try {
            if (facilitatorId == null) {
                return "";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Reached for every non-null id, which is returned as stored, including an id that was set
        // to an empty string.
        return facilitatorId;
    }

    /**
     * Accepts null, after which a null id and an empty id look the same through the getter, though
     * writeToParcel still writes the field as it is.
     */
    public void setFacilitatorId(String facilitatorId) {
        this.facilitatorId = facilitatorId;
    }

    public String getDwellAddr() {
        return dwellAddr;
    }

    public void setDwellAddr(String dwellAddr) {
        this.dwellAddr = dwellAddr;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getCityPost() {
        return cityPost;
    }

    public void setCityPost(String cityPost) {
        this.cityPost = cityPost;
    }

    /**
     * An int here, whereas BalanceEntity.BodyBean keeps usrId as a String; convert one side before
     * comparing, for example String.valueOf(42) gives "42".
     */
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

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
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

    public String getServeManifesto() {
        return serveManifesto;
    }

    public void setServeManifesto(String serveManifesto) {
        this.serveManifesto = serveManifesto;
    }

    public String getAddrInfo() {
        return addrInfo;
    }

    public void setAddrInfo(String addrInfo) {
        this.addrInfo = addrInfo;
    }

    public String getStarService() {
        return starService;
    }

    public void setStarService(String starService) {
        this.starService = starService;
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

    public int getRangePrice() {
        return rangePrice;
    }

    public void setRangePrice(int rangePrice) {
        this.rangePrice = rangePrice;
    }

    public String getServeBrief() {
        return serveBrief;
    }

    public void setServeBrief(String serveBrief) {
        this.serveBrief = serveBrief;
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

    public ArrayList<QueryListClassifyBean> getQueryListClassify() {
        return queryListClassify;
    }

    public void setQueryListClassify(ArrayList<QueryListClassifyBean> queryListClassify) {
        this.queryListClassify = queryListClassify;
    }

    public ArrayList<QueryListRangeBean> getQueryListRange() {
        return queryListRange;
    }

    public void setQueryListRange(ArrayList<QueryListRangeBean> queryListRange) {
        this.queryListRange = queryListRange;
    }

    /**
     * Java drops the implicit default constructor once the Parcel constructor exists, so this one
     * keeps new AgentEntity() available; it leaves Strings and lists null and ints 0.
     */
    public AgentEntity() {
    }

    /**
     * One service type a provider offers, with its price. Its parcel order is id, facilitatorId,
     * classifyCode, classifyName, price, delFlag, which differs from the field declaration order.
     * The write method and the Parcel constructor must change together. facilitatorId is a long
     * here, while the outer class holds it as a String.
     */
    public static class QueryListClassifyBean implements Parcelable {
        /**
         * 服务类型编号
         */
        private String classifyCode;
        /**
         * 服务类型ID
         */
        private int id;
        /**
         * 服务商ID
         */
        private long facilitatorId;
        /**
         * 服务费用
         */
        private int price;
        /**
         * 删除标记
         */
        private String delFlag;
        /**
         * 服务类型名称
         */
        private String classifyName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns 0 when unset, not the empty string the outer getFacilitatorId gives; to match
         * the two, Long.toString(getFacilitatorId()) turns 42L into "42".
         */
        public long getFacilitatorId() {
            return facilitatorId;
        }

        public void setFacilitatorId(long facilitatorId) {
            this.facilitatorId = facilitatorId;
        }

        public String getClassifyCode() {
            return classifyCode;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        @Override
        public int describeContents() {
            // 0 because no field of any class in this file holds a file descriptor; every
            // describeContents below returns the same value.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // writeLong occupies eight bytes, so the constructor must read this slot with
            // readLong; readInt there would misalign classifyCode and everything after it.
            dest.writeLong(this.facilitatorId);
            dest.writeString(this.classifyCode);
            dest.writeString(this.classifyName);
            dest.writeInt(this.price);
            dest.writeString(this.delFlag);
        }

        public QueryListClassifyBean() {
        }

        /**
         * Reads each slot back in write order; a String written as null by writeString comes back
         * as null from readString, so nulls survive the round trip.
         */
        protected QueryListClassifyBean(Parcel in) {
            this.id = in.readInt();
            this.facilitatorId = in.readLong();
            this.classifyCode = in.readString();
            this.classifyName = in.readString();
            this.price = in.readInt();
            this.delFlag = in.readString();
        }

        /**
         * Must stay public, static, final and named CREATOR, because readList in the enclosing
         * class locates it by reflection on the element class loaded through the supplied class
         * loader.
         */
        public static final Creator<QueryListClassifyBean> CREATOR = new Creator<QueryListClassifyBean>() {
            @Override
            public QueryListClassifyBean createFromParcel(Parcel source) {
                return new QueryListClassifyBean(source);
            }

            @Override
            public QueryListClassifyBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, which Parcel's array
                // readers then populate.
                return new QueryListClassifyBean[size];
            }
        };

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }

    /**
     * One priced range of a provider's service, with star level, audit and deletion flags, and a
     * nested list of detail items. Unlike QueryListClassifyBean, its parcel order follows the
     * field declaration order and ends with typeInfo.
     */
    public static class QueryListRangeBean implements Parcelable {

        /**
         * serviceType : 39
         * starService : 26
         * rangeId : 2041
         * price : 23
         * auditStatus : 1
         * facilitatorId : 201806270000002
         * starServiceName : 普通
         * saleNum : 2
         * delFlag : 0
         * serviceTypeName : 残疾人陪护
         * typeInfo : [{"detailType":"3","rangeId":2041,"price":4,"cost":4,"detailTypeName":"查房理诊","facilitatorId":201806270000002,"id":171,"delFlag":"0"},{"detailType":"2","rangeId":2041,"price":5,"cost":1,"detailTypeName":"谈心服务","facilitatorId":201806270000002,"id":170,"delFlag":"0"},{"detailType":"1","rangeId":2041,"price":5,"cost":0,"detailTypeName":"代品服务","facilitatorId":201806270000002,"id":169,"delFlag":"0"}]
         */

        private String serviceType;
        private String starService;
        private int rangeId;
        private int price;
        private String auditStatus;
        /**
         * A long because ids like the sample's 201806270000002 have fifteen digits, well above
         * Integer.MAX_VALUE of 2147483647.
         */
        private long facilitatorId;
        private String starServiceName;
        private int saleNum;
        private String delFlag;
        private String serviceTypeName;
        /**
         * Declared as ArrayList rather than List so the Parcel constructor can allocate it and
         * fill it with readList; the getter returns this same list object, not a copy.
         */
        private ArrayList<TypeInfoBean> typeInfo;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getStarService() {
            return starService;
        }

        public void setStarService(String starService) {
            this.starService = starService;
        }

        public int getRangeId() {
            return rangeId;
        }

        public void setRangeId(int rangeId) {
            this.rangeId = rangeId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public long getFacilitatorId() {
            return facilitatorId;
        }

        public void setFacilitatorId(long facilitatorId) {
            this.facilitatorId = facilitatorId;
        }

        public String getStarServiceName() {
            return starServiceName;
        }

        public void setStarServiceName(String starServiceName) {
            this.starServiceName = starServiceName;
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

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public ArrayList<TypeInfoBean> getTypeInfo() {
            return typeInfo;
        }

        public void setTypeInfo(ArrayList<TypeInfoBean> typeInfo) {
            this.typeInfo = typeInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serviceType);
            dest.writeString(this.starService);
            dest.writeInt(this.rangeId);
            dest.writeInt(this.price);
            dest.writeString(this.auditStatus);
            dest.writeLong(this.facilitatorId);
            dest.writeString(this.starServiceName);
            dest.writeInt(this.saleNum);
            dest.writeString(this.delFlag);
            dest.writeString(this.serviceTypeName);
            // writeList writes the element count and then each TypeInfoBean tagged with its class
            // name; a null list is written as a count of -1.
            dest.writeList(this.typeInfo);
        }

        public QueryListRangeBean() {
        }

        protected QueryListRangeBean(Parcel in) {
            this.serviceType = in.readString();
            this.starService = in.readString();
            this.rangeId = in.readInt();
            this.price = in.readInt();
            this.auditStatus = in.readString();
            // readLong pairs with writeLong for facilitatorId, while every slot before and after
            // keeps its own type: Strings with readString, ints with readInt.
            this.facilitatorId = in.readLong();
            this.starServiceName = in.readString();
            this.saleNum = in.readInt();
            this.delFlag = in.readString();
            this.serviceTypeName = in.readString();
            // Allocated before reading because readList appends into the list it receives; a list
            // written as null therefore comes back empty rather than null.
            this.typeInfo = new ArrayList<TypeInfoBean>();
            // TypeInfoBean's class loader lets readList load the class named in each element's tag
            // and call that class's CREATOR.
            in.readList(this.typeInfo, TypeInfoBean.class.getClassLoader());
        }

        public static final Creator<QueryListRangeBean> CREATOR = new Creator<QueryListRangeBean>() {
            @Override
            public QueryListRangeBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, so unparcelling assigns fields directly
                // and never goes through the setters.
                return new QueryListRangeBean(source);
            }

            @Override
            public QueryListRangeBean[] newArray(int size) {
                return new QueryListRangeBean[size];
            }
        };

        /**
         * One priced detail item of a range. In the sample every item repeats its parent's rangeId
         * 2041 and facilitatorId, but nothing in this class enforces that the values match.
         */
        public static class TypeInfoBean implements Parcelable {
            /**
             * detailType : 3
             * rangeId : 2041
             * price : 4
             * cost : 4
             * detailTypeName : 查房理诊
             * facilitatorId : 201806270000002
             * id : 171
             * delFlag : 0
             */

            private String detailType;
            private int rangeId;
            private int price;
            /**
             * Kept apart from price: the sample pairs cost 4, 1 and 0 with prices 4, 5 and 5, and
             * neither is computed from the other here.
             */
            private int cost;
            private String detailTypeName;
            private long facilitatorId;
            private int id;
            private String delFlag;

            public String getDetailType() {
                return detailType;
            }

            public void setDetailType(String detailType) {
                this.detailType = detailType;
            }

            public int getRangeId() {
                return rangeId;
            }

            public void setRangeId(int rangeId) {
                this.rangeId = rangeId;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getDetailTypeName() {
                return detailTypeName;
            }

            public void setDetailTypeName(String detailTypeName) {
                this.detailTypeName = detailTypeName;
            }

            public long getFacilitatorId() {
                return facilitatorId;
            }

            public void setFacilitatorId(long facilitatorId) {
                this.facilitatorId = facilitatorId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public TypeInfoBean() {
            }

            public int getCost() {
                return cost;
            }

            public void setCost(int cost) {
                this.cost = cost;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Unlike QueryListClassifyBean, write order here equals declaration order, so a
                // new field must go in at the same position in this method and in the constructor.
                dest.writeString(this.detailType);
                dest.writeInt(this.rangeId);
                dest.writeInt(this.price);
                dest.writeInt(this.cost);
                dest.writeString(this.detailTypeName);
                dest.writeLong(this.facilitatorId);
                dest.writeInt(this.id);
                dest.writeString(this.delFlag);
            }

            /**
             * A mismatch with writeToParcel does not throw at once. Values land in the wrong
             * fields and the read position drifts, corrupting the items that follow in the
             * parent's typeInfo list.
             */
            protected TypeInfoBean(Parcel in) {
                this.detailType = in.readString();
                this.rangeId = in.readInt();
                this.price = in.readInt();
                this.cost = in.readInt();
                this.detailTypeName = in.readString();
                this.facilitatorId = in.readLong();
                this.id = in.readInt();
                this.delFlag = in.readString();
            }

            /**
             * Uses the qualified name Parcelable.Creator; the sibling classes name the same
             * interface as Creator, which they inherit by implementing Parcelable.
             */
            public static final Parcelable.Creator<TypeInfoBean> CREATOR = new Parcelable.Creator<TypeInfoBean>() {
                @Override
                public TypeInfoBean createFromParcel(Parcel source) {
                    return new TypeInfoBean(source);
                }

                @Override
                public TypeInfoBean[] newArray(int size) {
                    return new TypeInfoBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 39 scalar slots followed by the two lists; the Parcel constructor below must read
        // the same 39 types in the same order.
        dest.writeString(this.serviceType);
        dest.writeString(this.country);
        dest.writeString(this.facilitatorName);
        dest.writeString(this.city);
        dest.writeString(this.companyName);
        dest.writeString(this.organNo);
        dest.writeString(this.dist);
        // The first int slot among the Strings; changing its type means changing the matching
        // readInt in the constructor as well.
        dest.writeInt(this.classifyPrice);
        dest.writeString(this.distPost);
        dest.writeString(this.detailType);
        dest.writeString(this.provincePost);
        dest.writeString(this.cityName);
        dest.writeString(this.province);
        dest.writeString(this.starName);
        dest.writeString(this.rangeName);
        // Writes the raw field, so a null id stays null after the round trip even though
        // getFacilitatorId reports it as an empty string.
        dest.writeString(this.facilitatorId);
        dest.writeString(this.dwellAddr);
        dest.writeString(this.fixPhone);
        dest.writeString(this.email);
        dest.writeString(this.qq);
        dest.writeInt(this.unitPrice);
        dest.writeString(this.portraitUrl);
        dest.writeString(this.citizenship);
        dest.writeString(this.cityPost);
        dest.writeInt(this.usrId);
        dest.writeString(this.addrLevel);
        dest.writeInt(this.saleNum);
        dest.writeString(this.dwellAddrName);
        dest.writeString(this.countryPost);
        dest.writeString(this.serveManifesto);
        dest.writeString(this.addrInfo);
        dest.writeString(this.starService);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.createTime);
        dest.writeInt(this.rangePrice);
        dest.writeString(this.serveBrief);
        dest.writeString(this.distName);
        dest.writeString(this.provinceName);
        dest.writeString(this.countryName);
        // Written before queryListRange and read back in that order; swapping the two calls here
        // without swapping the reads would hand each list the other list's elements.
        dest.writeList(this.queryListClassify);
        dest.writeList(this.queryListRange);
    }

    /**
     * Called through CREATOR; assigns every field straight from the Parcel, so no setter runs and
     * the empty-string rule for facilitatorId takes effect only when the getter is called.
     */
    protected AgentEntity(Parcel in) {
        this.serviceType = in.readString();
        this.country = in.readString();
        this.facilitatorName = in.readString();
        this.city = in.readString();
        this.companyName = in.readString();
        this.organNo = in.readString();
        this.dist = in.readString();
        this.classifyPrice = in.readInt();
        this.distPost = in.readString();
        this.detailType = in.readString();
        this.provincePost = in.readString();
        this.cityName = in.readString();
        this.province = in.readString();
        this.starName = in.readString();
        this.rangeName = in.readString();
        this.facilitatorId = in.readString();
        this.dwellAddr = in.readString();
        this.fixPhone = in.readString();
        this.email = in.readString();
        this.qq = in.readString();
        this.unitPrice = in.readInt();
        this.portraitUrl = in.readString();
        this.citizenship = in.readString();
        this.cityPost = in.readString();
        this.usrId = in.readInt();
        this.addrLevel = in.readString();
        this.saleNum = in.readInt();
        this.dwellAddrName = in.readString();
        this.countryPost = in.readString();
        this.serveManifesto = in.readString();
        this.addrInfo = in.readString();
        this.starService = in.readString();
        this.mobilePhone = in.readString();
        this.createTime = in.readString();
        this.rangePrice = in.readInt();
        this.serveBrief = in.readString();
        this.distName = in.readString();
        this.provinceName = in.readString();
        this.countryName = in.readString();
        // A rebuilt instance therefore never has null lists, while one made with the no-arg
        // constructor returns null from both list getters until they are set.
        this.queryListClassify = new ArrayList<QueryListClassifyBean>();
        in.readList(this.queryListClassify, QueryListClassifyBean.class.getClassLoader());
        this.queryListRange = new ArrayList<QueryListRangeBean>();
        in.readList(this.queryListRange, QueryListRangeBean.class.getClassLoader());
    }

    /**
     * Entry point the platform uses to rebuild an AgentEntity, for example through readParcelable
     * or an Intent extra; newArray supplies typed arrays of it.
     */
    public static final Parcelable.Creator<AgentEntity> CREATOR = new Parcelable.Creator<AgentEntity>() {
        @Override
        public AgentEntity createFromParcel(Parcel source) {
            return new AgentEntity(source);
        }

        @Override
        public AgentEntity[] newArray(int size) {
            return new AgentEntity[size];
        }
    };
}

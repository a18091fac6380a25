package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of queryListCopyBy / queryListCopyByCom: copyright records.
 */
public class CopyRightEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One copyright record. Parcelable: CopyRightAdapter passes it as the "copyInfo" extra.
         */
        public static class ListBean implements Parcelable {

            private String copyName;
            private String classType;
            private String shortName;
            private String registerNum;
            private String registerDate;
            private String createDate;
            private String publishDate;

            public String getCopyName() {
                return copyName;
            }

            public String getClassType() {
                return classType;
            }

            public String getShortName() {
                return shortName;
            }

            public String getRegisterNum() {
                return registerNum;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getPublishDate() {
                return publishDate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.copyName);
                dest.writeString(this.classType);
                dest.writeString(this.shortName);
                dest.writeString(this.registerNum);
                dest.writeString(this.registerDate);
                dest.writeString(this.createDate);
                dest.writeString(this.publishDate);
            }

            /**
             * Kept so a record can still be built without a Parcel, because declaring the Parcel
             * constructor drops the implicit no-argument one.
             */
            public ListBean() {
            }

            /**
             * Reads copyName through publishDate in the order they were written. Null strings come
             * back as null, so the rebuilt record matches the sent one field for field.
             */
            protected ListBean(Parcel in) {
                this.copyName = in.readString();
                this.classType = in.readString();
                this.shortName = in.readString();
                this.registerNum = in.readString();
                this.registerDate = in.readString();
                this.createDate = in.readString();
                this.publishDate = in.readString();
            }

            /**
             * Looked up by reflection under this exact name when the "copyInfo" extra is read.
             * createFromParcel hands the Parcel to the protected constructor, and newArray only
             * sizes an empty array.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}

package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of queryListSoftware: one page of software copyrights.
 */
public class CopyRightCrEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * total counts entries overall and totalPages counts pages. Both are ints and read 0
             * when never set.
             */
            private int total;
            private int totalPages;
            private List<CrListBean> crList;

            public int getTotal() {
                return total;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public List<CrListBean> getCrList() {
                return crList;
            }

            /**
             * One software copyright. Parcelable: passed to CopyRightDetailActivity as the "crInfo" extra.
             */
            public static class CrListBean implements Parcelable {

                private String name;
                private String owner;
                private String number;
                private String recordDate;
                private String postDate;

                public String getName() {
                    return name;
                }

                public String getOwner() {
                    return owner;
                }

                public String getNumber() {
                    return number;
                }

                public String getRecordDate() {
                    return recordDate;
                }

                public String getPostDate() {
                    return postDate;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                    dest.writeString(this.owner);
                    dest.writeString(this.number);
                    dest.writeString(this.recordDate);
                    dest.writeString(this.postDate);
                }

                /**
                 * Explicit because declaring the Parcel constructor removes the implicit
                 * no-argument one. It keeps an entry buildable without a Parcel.
                 */
                public CrListBean() {
                }

                /**
                 * Mirrors writeToParcel one for one: name, owner, number, recordDate, postDate. A
                 * null string that was written comes back as null.
                 */
                protected CrListBean(Parcel in) {
                    this.name = in.readString();
                    this.owner = in.readString();
                    this.number = in.readString();
                    this.recordDate = in.readString();
                    this.postDate = in.readString();
                }

                /**
                 * Must remain a public static field named exactly CREATOR. Android finds it by
                 * reflection to rebuild the "crInfo" extra into a CrListBean.
                 */
                public static final Parcelable.Creator<CrListBean> CREATOR = new Parcelable.Creator<CrListBean>() {
                    @Override
                    public CrListBean createFromParcel(Parcel source) {
                        return new CrListBean(source);
                    }

                    @Override
                    public CrListBean[] newArray(int size) {
                        return new CrListBean[size];
                    }
                };
            }
        }
    }
}

package com.bravidor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of queryListWorks: one page of works copyrights.
 */
public class CopyRightWorksEntity extends BaseEntity {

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
             * Overall count of works and count of pages. As ints they read 0, not null, when never
             * set.
             */
            private int total;
            private int totalPages;
            private List<WorksListBean> worksList;

            public int getTotal() {
                return total;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public List<WorksListBean> getWorksList() {
                return worksList;
            }

            /**
             * One works copyright. Parcelable: passed to CopyRightDetailActivity as the "copyInfo" extra.
             */
            public static class WorksListBean implements Parcelable {

                private String name;
                private String owner;
                private String number;
                private String date;
                private String category;

                public String getName() {
                    return name;
                }

                public String getOwner() {
                    return owner;
                }

                public String getNumber() {
                    return number;
                }

                public String getDate() {
                    return date;
                }

                public String getCategory() {
                    return category;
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
                    dest.writeString(this.date);
                    dest.writeString(this.category);
                }

                /**
                 * Explicit because the Parcel constructor removes Java's implicit no-argument one.
                 * It keeps a plain WorksListBean constructible.
                 */
                public WorksListBean() {
                }

                /**
                 * Reads the five strings back in the order writeToParcel wrote them. A field
                 * written as null comes back as null.
                 */
                protected WorksListBean(Parcel in) {
                    this.name = in.readString();
                    this.owner = in.readString();
                    this.number = in.readString();
                    this.date = in.readString();
                    this.category = in.readString();
                }

                /**
                 * Android reaches this field by reflection through its exact name CREATOR, so it
                 * must stay public and static. createFromParcel rebuilds one entry and newArray
                 * returns an empty array of the asked size.
                 */
                public static final Parcelable.Creator<WorksListBean> CREATOR = new Parcelable.Creator<WorksListBean>() {
                    @Override
                    public WorksListBean createFromParcel(Parcel source) {
                        return new WorksListBean(source);
                    }

                    @Override
                    public WorksListBean[] newArray(int size) {
                        return new WorksListBean[size];
                    }
                };
            }
        }
    }
}

/*
 * Carries the new-word book reply both as parsed data and as a Parcelable tree, so that the whole
 * word list can be put into an Intent. Each level writes its fields in writeToParcel and reads
 * them back in its Parcel constructor in the same order. The outer type writes only data; DataBean
 * writes its three strings and then the typed list of words; each word writes four strings. The
 * types have no setters, so their fields are set only when the reply is parsed or rebuilt from a
 * Parcel.
 */
package com.branovia.m.sat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the new-word book url: a title, an annex, the url that removes a remembered word, and
 * the words. The whole tree travels to ErrorWordTestActivity as the "ErrorWordBean" extra.
 */
public class ErrorWordBean implements Parcelable {
    /**
     * The only state of this type, and the only thing its writeToParcel writes.
     */
    private DataBean data;

    protected ErrorWordBean(Parcel in) {
        // DataBean's class loader lets readParcelable find DataBean's CREATOR; a data written as
        // null comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Used by the platform to rebuild the object from an Intent extra; newArray only makes an
     * empty array of the given size.
     */
    public static final Creator<ErrorWordBean> CREATOR = new Creator<ErrorWordBean>() {
        @Override
        public ErrorWordBean createFromParcel(Parcel in) {
            return new ErrorWordBean(in);
        }

        @Override
        public ErrorWordBean[] newArray(int size) {
            return new ErrorWordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String title;
        private String annex;
        private String wipeurl;
        private List<ListBean> list;

        /**
         * Reads in exactly the order writeToParcel writes: title, annex, wipeurl, then the list.
         * Changing one side alone shifts every later read.
         */
        protected DataBean(Parcel in) {
            title = in.readString();
            annex = in.readString();
            wipeurl = in.readString();
            // A list written as null comes back as null, not as an empty list.
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(annex);
            dest.writeString(wipeurl);
            // Each word is written through its own writeToParcel without its class name, so the
            // reader has to use ListBean.CREATOR.
            dest.writeTypedList(list);
        }

        public String getTitle() {
            return title;
        }

        public String getAnnex() {
            return annex;
        }

        public String getWipeurl() {
            return wipeurl;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One word. The server may send id as a number; Gson reads it into the String.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String word;
            private String trans;
            private String example;

            /**
             * Same four-string order as writeToParcel below: id, word, trans, example.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                word = in.readString();
                trans = in.readString();
                example = in.readString();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(word);
                dest.writeString(trans);
                dest.writeString(example);
            }

            public String getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getTrans() {
                return trans;
            }

            public String getExample() {
                return example;
            }
        }
    }
}

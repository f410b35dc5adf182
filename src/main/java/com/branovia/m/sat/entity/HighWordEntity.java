package com.branovia.m.sat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the high-frequency word url: a title, an intro and the word modules. A module travels
 * to ModularActivity as the Parcelable "DataBean" extra.
 */
public class HighWordEntity {
    private String e;
    private String title;
    private String intro;
    private List<DataBean> data;

    public String getE() {
        return e;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One word module: its title, its progress text and the url of its word list.
     */
    public static class DataBean implements Parcelable {
        private String title;
        private String percent_info;
        private String detail_url;

        protected DataBean(Parcel in) {
            title = in.readString();
            percent_info = in.readString();
            detail_url = in.readString();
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
            dest.writeString(percent_info);
            dest.writeString(detail_url);
        }

        public String getTitle() {
            return title;
        }

        public String getPercent_info() {
            return percent_info;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}

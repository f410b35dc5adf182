package com.branovia.m.sat.constant.course.broadcast;

import java.util.List;

/**
 * The reply of the ad service (apiad): whether to show the strip ("0" hides it), which ADPType
 * view builds it, its HTML title and its items. Field names are the JSON keys.
 */
public class ADInfo {
    private String show;
    private String type;
    private String title;
    private List<DataEntity> data;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One ad item: its image, title, description and a short tip.
     */
    public static class DataEntity {
        private String image;
        private String title;
        private String desc;
        private String tip;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}

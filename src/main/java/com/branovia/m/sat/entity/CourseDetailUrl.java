/*
 * Holds the course detail reply as a tree of plain fields with getters and setters. The outer
 * object carries the status code e and a DataBean. The DataBean holds the scalar course fields,
 * one BuyBean and two lists of grid cells and lessons. Nothing in the tree computes or checks a
 * value: each setter stores the reference it is given and each getter returns the stored
 * reference, so callers share the same lists and nested objects. Keys absent from the reply leave
 * Strings and lists null and ints 0.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The course detail reply (CourseDetailActivity, read by Gson). Field names are the JSON keys. e is
 * "9999" on success.
 */
public class CourseDetailUrl {
    /**
     * Held as a String, so a check against the success code has to use equals("9999"), not ==.
     */
    private String e;
    /**
     * Stays null when the reply has no data key, so callers must check it before reading any
     * nested field.
     */
    private DataBean data;

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The course: titles, description, header image, purchase state (isbuy 0/1), progress
     * (progressbar lessons done, studying = index of the current lesson or -1), the first locked
     * lesson index (lockloca), the price panel, the summary grid and the lesson list.
     */
    public static class DataBean {
        private String coursestitle;
        private String lessontitle;
        private String desc;
        private String img;
        private String explaintitle;
        private int progressbar;
        /**
         * A missing key leaves the Java default 0, which reads as the first lesson rather than the
         * -1 that means none, so a missing key and a real index 0 look the same.
         */
        private int studying;
        /**
         * A missing key leaves 0, the same value as not bought.
         */
        private int isbuy;
        /**
         * An index into list like studying; a missing key gives 0, which would point at the first
         * lesson.
         */
        private int lockloca;
        private BuyBean buy;
        /**
         * Null, not empty, when the key is absent; an empty array in the reply gives an empty list
         * instead.
         */
        private List<GeneraliseBean> generalise;
        /**
         * Same rule as generalise: null when the key is absent, so check before iterating or
         * calling size().
         */
        private List<ListBean> list;

        public String getCoursestitle() {
            return coursestitle;
        }

        public void setCoursestitle(String coursestitle) {
            this.coursestitle = coursestitle;
        }

        public String getLessontitle() {
            return lessontitle;
        }

        public void setLessontitle(String lessontitle) {
            this.lessontitle = lessontitle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExplaintitle() {
            return explaintitle;
        }

        public void setExplaintitle(String explaintitle) {
            this.explaintitle = explaintitle;
        }

        public int getProgressbar() {
            return progressbar;
        }

        public void setProgressbar(int progressbar) {
            this.progressbar = progressbar;
        }

        public int getStudying() {
            return studying;
        }

        public void setStudying(int studying) {
            this.studying = studying;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public int getLockloca() {
            return lockloca;
        }

        public void setLockloca(int lockloca) {
            this.lockloca = lockloca;
        }

        public BuyBean getBuy() {
            return buy;
        }

        public void setBuy(BuyBean buy) {
            this.buy = buy;
        }

        public List<GeneraliseBean> getGeneralise() {
            return generalise;
        }

        public void setGeneralise(List<GeneraliseBean> generalise) {
            this.generalise = generalise;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Price, buyer count text and the order url.
         */
        public static class BuyBean {
            private String price;
            private String buyer;
            private String url;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBuyer() {
                return buyer;
            }

            public void setBuyer(String buyer) {
                this.buyer = buyer;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One cell of the summary grid: an image and its text.
         */
        public static class GeneraliseBean {
            private String gimg;
            private String text;

            public String getGimg() {
                return gimg;
            }

            public void setGimg(String gimg) {
                this.gimg = gimg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * One lesson: title, translation line, whether it may be opened (isstudy 0/1), and the
         * product type and url that open it.
         */
        public static class ListBean {
            private String title;
            private String trans;
            /**
             * A missing key gives 0, which means the lesson may not be opened.
             */
            private int isstudy;
            private String product_type;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTrans() {
                return trans;
            }

            public void setTrans(String trans) {
                this.trans = trans;
            }

            public int getIsstudy() {
                return isstudy;
            }

            public void setIsstudy(int isstudy) {
                this.isstudy = isstudy;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

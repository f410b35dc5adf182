/*
 * Maps a course list page reply. The outer object holds the status code e and a DataBean with tag,
 * title, annex and a list of course cards. The types have getters only. The two toString methods
 * give a short text for logging, in which the card list is shown by its size instead of its
 * content.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * A course list page (Gson; field names are the JSON keys): heading texts and the course cards.
 */
public class HomeCourseEntity {
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, or "null" when data is missing.
        return "HomeCourseEntity{e='" + e + "', data=" + data + "}";
    }

    public static class DataBean {
        private String tag;
        private String title;
        private String annex;
        private List<ListBean> list;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getAnnex() {
            return annex;
        }

        public List<ListBean> getList() {
            return list;
        }

        @Override
        public String toString() {
            // Prints only the card count, for example "3 items" for three cards, so a long list
            // does not fill the log; a missing list prints null.
            return "DataBean{tag='" + tag + "', title='" + title + "', annex='" + annex + "', list="
                    + (list == null ? "null" : list.size() + " items") + "}";
        }

        /**
         * A course card; the summary key is spelled breif.
         */
        public static class ListBean {
            private String img;
            private String title;
            private String breif;
            private String annex;
            private String product_type;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getBreif() {
                return breif;
            }

            public String getAnnex() {
                return annex;
            }

            public String getProduct_type() {
                return product_type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

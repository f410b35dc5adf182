package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of the "my study" url: a title, a note and the study entries, each opening a screen by
 * its product_type and url.
 */
public class StudyEntity {
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String annex;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public String getAnnex() {
            return annex;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String product_type;
            private String url;

            public String getTitle() {
                return title;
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

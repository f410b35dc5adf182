/*
 * Maps the gift-pack reply into a two-level tree. The top object holds the status e and a
 * DataBean, and each pack in that DataBean's list is a ListBean. Every field has only a getter, so
 * values come from JSON mapping by field name, and an absent key makes its getter return null.
 * Callers should null-check the list before iterating it.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of the gift-pack url: a title, an intro and the packs, each opening a screen by its
 * product_type and url.
 */
public class NovicePackEntity {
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
        private String intro;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String trans;
            private String product_type;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getTrans() {
                return trans;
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

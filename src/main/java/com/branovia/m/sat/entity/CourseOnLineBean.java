/*
 * Maps the online-course reply into a three-level tree. The outer object holds the status code e
 * and a DataBean, whose list holds the tabs, and each tab holds its own list of course cards. The
 * types have getters only, so their fields are filled only by reflection and stay null when a key
 * is missing.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of the online-course url: a head title and one or two tabs, each with its course cards.
 */
public class CourseOnLineBean {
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
        /**
         * Null when the key is absent; otherwise its size is the number of tabs.
         */
        private List<ListBeanX> list;

        public String getTitle() {
            return title;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One tab.
         */
        public static class ListBeanX {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One course card.
             */
            public static class ListBean {
                private String img;
                private String title;
                /**
                 * Keep the spelling breif: the field is filled by its name, so renaming it would
                 * leave it null.
                 */
                private String breif;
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

                public String getProduct_type() {
                    return product_type;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}

/*
 * Holds the parsed study-report reply as read-only beans: the top level has a string e and a
 * DataBean, which holds a title, a UserBean, the statistics cells and the ListBeanX timeline
 * groups, each group in turn holding a time and its own ListBean rows. Every field is private with
 * only a getter, so nothing here fills or changes them, and a part absent from the reply stays
 * null, lists included, so callers must null-check getUser, getStatistics and both getList levels.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * Reply of the study-report url: the user header, the statistics cells and the timeline, grouped
 * by time.
 */
public class StudyReportEntity {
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
        private UserBean user;
        private List<StatisticsBean> statistics;
        /**
         * Named ListBeanX because the row class nested inside it is ListBean, so the two list
         * levels differ only by that suffix.
         */
        private List<ListBeanX> list;

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class UserBean {
            private String img;
            private String uname;
            private String intro;

            public String getImg() {
                return img;
            }

            public String getUname() {
                return uname;
            }

            public String getIntro() {
                return intro;
            }
        }

        /**
         * One statistics cell: data is the value, text its label.
         */
        public static class StatisticsBean {
            /**
             * Value and label are both strings, so a numeric value must be parsed by whoever reads
             * it.
             */
            private String data;
            private String text;

            public String getData() {
                return data;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * One timeline group.
         */
        public static class ListBeanX {
            /**
             * The time belongs to the group, not to its rows, so a row learns its time only from
             * its enclosing ListBeanX.
             */
            private String time;
            private List<ListBean> list;

            public String getTime() {
                return time;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * StudyReportItem has these same six fields plus the group time, one item per row.
             */
            public static class ListBean {
                private String tag;
                private String img;
                private String intro;
                private String product_type;
                private String title;
                private String url;

                public String getTag() {
                    return tag;
                }

                public String getImg() {
                    return img;
                }

                public String getIntro() {
                    return intro;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}

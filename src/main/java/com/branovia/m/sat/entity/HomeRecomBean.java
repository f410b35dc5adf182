/*
 * Maps the home page reply into one DataBean with five parts: env with the two audio strings, the
 * user header, and lists of banner messages, nav cells and article sections, each section with its
 * own list of article cards. The user header, banners, nav cells, sections and cards each carry a
 * product_type and url pair that says where a tap leads. The types have only getters, so values
 * come in only through parsing and stay null when a key is missing.
 */
package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The home page answer of the sat endpoint (Gson; field names are the JSON keys): the user
 * header, the info banner, the nav grid and the article sections.
 */
public class HomeRecomBean {
    private String e;
    private DataBean data;

    public String getE() {
        return e;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no env key, in which case neither audio string can be read.
         */
        private EnvBean env;
        private UserBean user;
        /**
         * info, nav and list are null, not empty, when their key is absent, so check each before
         * iterating.
         */
        private List<InfoBean> info;
        private List<NavBean> nav;
        private List<ListBeanX> list;

        public EnvBean getEnv() {
            return env;
        }

        public UserBean getUser() {
            return user;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Where the word audio is served from.
         */
        public static class EnvBean {
            private String words_audioprefix;
            private String words_audiourl;

            public String getWords_audioprefix() {
                return words_audioprefix;
            }

            public String getWords_audiourl() {
                return words_audiourl;
            }
        }

        /**
         * The user header; product_type and url say where a tap on it leads.
         */
        public static class UserBean {
            private String uname;
            private String annex;
            private String img;
            private String product_type;
            private String url;

            public String getUname() {
                return uname;
            }

            public String getAnnex() {
                return annex;
            }

            public String getImg() {
                return img;
            }

            public String getProduct_type() {
                return product_type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A banner message (HTML content).
         */
        public static class InfoBean {
            /**
             * Holds HTML markup, so it needs an HTML-aware view or parser; set as plain text it
             * would show the tags.
             */
            private String content;
            private String product_type;
            private String url;

            public String getContent() {
                return content;
            }

            public String getProduct_type() {
                return product_type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A nav grid cell; the icon key is spelled incon.
         */
        public static class NavBean {
            /**
             * The field is matched to the key by name, so renaming it to the usual spelling would
             * leave the icon null.
             */
            private String incon;
            private String text;
            private String url;
            private String product_type;

            public String getIncon() {
                return incon;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public String getProduct_type() {
                return product_type;
            }
        }

        /**
         * An article section: its tag and link, and its entries.
         */
        public static class ListBeanX {
            private String tag;
            private String url;
            private String product_type;
            /**
             * The articles of this section; tag, url and product_type belong to the section as a
             * whole, and each card carries its own url and product_type.
             */
            private List<ListBean> list;

            public String getTag() {
                return tag;
            }

            public String getUrl() {
                return url;
            }

            public String getProduct_type() {
                return product_type;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * An article card; the summary key is spelled breif.
             */
            public static class ListBean {
                private String img;
                private String title;
                private String breif;
                private String annex;
                /**
                 * The label of the card's button; the card's own product_type and url follow it.
                 */
                private String btntext;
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

                public String getBtntext() {
                    return btntext;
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

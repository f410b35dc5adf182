package com.branovia.m.sat.entity;

import java.util.List;

/**
 * The coin shop page (Gson; field names are the JSON keys): the banner, the item grid and the
 * exchange-record address.
 */
public class MyShopEntity {
    private String e;
    private String exchangeurl;
    private FocusBean focus;
    private List<DataBean> data;

    public String getE() {
        return e;
    }

    public String getExchangeurl() {
        return exchangeurl;
    }

    public FocusBean getFocus() {
        return focus;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The banner: its image and where a tap leads.
     */
    public static class FocusBean {
        private String img;
        private String product_type;
        private String url;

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
     * One shop item: name, price in coins, picture and the address of its detail page.
     */
    public static class DataBean {
        private String title;
        private String coin;
        private String image;
        private String detailurl;

        public String getTitle() {
            return title;
        }

        public String getCoin() {
            return coin;
        }

        public String getImage() {
            return image;
        }

        public String getDetailurl() {
            return detailurl;
        }
    }
}

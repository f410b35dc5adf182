package com.branovia.m.sat.constant.shopping;

import java.util.List;

/**
 * One shop item's detail page (Gson; field names are the JSON keys). buyurl is empty when the
 * user cannot exchange it (mycoin then holds the text shown instead); express "1" means the item
 * is posted, so the address (realname, mobile, address, saved through userinfourl) is asked first.
 */
public class CargoDetailInfo {
    private String title;
    private String image;
    private String coin;
    private String price;
    private String stock;
    private String describe;
    private String buyurl;
    private String mycoin;
    private String express;
    private String realname;
    private String mobile;
    private String address;
    private String userinfourl;
    private List<SizeEntity> size;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCoin() {
        return coin;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getDescribe() {
        return describe;
    }

    public String getBuyurl() {
        return buyurl;
    }

    public String getMycoin() {
        return mycoin;
    }

    public String getExpress() {
        return express;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getUserinfourl() {
        return userinfourl;
    }

    public List<SizeEntity> getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "CargoDetailInfo{title='" + title + "', coin='" + coin + "', price='" + price
                + "', stock='" + stock + "', buyurl='" + buyurl + "', mycoin='" + mycoin
                + "', express='" + express + "', size=" + (size == null ? "null" : size.size() + " groups") + "}";
    }

    /**
     * A size group: its heading and the choices.
     */
    public static class SizeEntity {
        private String title;
        private List<String> item;

        public String getTitle() {
            return title;
        }

        public List<String> getItem() {
            return item;
        }
    }
}

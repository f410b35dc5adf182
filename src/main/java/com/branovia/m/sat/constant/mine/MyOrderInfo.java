/*
 * Holds one order's fields as strings for the order list. All eleven fields have setters, but only
 * payurl, id, price, product_name, status and time have getters, so closeorder, detailurl,
 * product_type, status_text and timename can be set but not read through this class.
 */
package com.branovia.m.sat.constant.mine;

/**
 * One order of the order list, as MyorderAnalysis reads it. status is wait, succ, close or
 * refund; payurl (the payment page of a waiting order) and closeorder may be null.
 */
public class MyOrderInfo {
    private String closeorder;
    private String payurl;
    private String detailurl;
    private String id;
    private String price;
    private String product_name;
    private String product_type;
    /**
     * status is a code kept as text, so callers must compare it by string equality; status_text is
     * a separate field, set beside it.
     */
    private String status;
    private String status_text;
    private String time;
    private String timename;

    public void setCloseorder(String closeorder) {
        this.closeorder = closeorder;
    }

    /**
     * Returns payurl as stored, null included, so a caller must check it before loading the page.
     */
    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimename(String timename) {
        this.timename = timename;
    }
}

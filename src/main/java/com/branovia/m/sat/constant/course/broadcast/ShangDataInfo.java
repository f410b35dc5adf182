/*
 * Holds the fields of one tip item as strings, stored by setters and returned by getters with no
 * conversion, so a field that is never set stays null.
 */
package com.branovia.m.sat.constant.course.broadcast;

/**
 * One tip item of the tip popup, parsed from the "data" list of the tip reply by ShangAnalysis.
 */
public class ShangDataInfo {
    /**
     * gxm_price and price are two separate price fields, both kept as text; any sum or comparison
     * must parse them first and handle null.
     */
    private String gxm_price;
    private String id;
    /**
     * image and limage are two separate image fields, each set and read on its own.
     */
    private String image;
    private String intro;
    private String limage;
    private String message;
    private String name;
    private String price;
    private String shang;
    /**
     * stock is text too, so a caller that checks availability must parse it and decide what null
     * or an empty string means.
     */
    private String stock;

    public String getGxm_price() {
        return gxm_price;
    }

    public void setGxm_price(String gxm_price) {
        this.gxm_price = gxm_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLimage() {
        return limage;
    }

    public void setLimage(String limage) {
        this.limage = limage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShang() {
        return shang;
    }

    public void setShang(String shang) {
        this.shang = shang;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}

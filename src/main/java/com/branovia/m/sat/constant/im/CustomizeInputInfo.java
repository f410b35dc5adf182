/*
 * Plain holder of six public String fields, with no behavior of its own.
 */
package com.branovia.m.sat.constant.im;

public class CustomizeInputInfo {

    public String title;
    public String view_type;
    public String img;
    public String content;
    public String url;
    public String product_type;
}

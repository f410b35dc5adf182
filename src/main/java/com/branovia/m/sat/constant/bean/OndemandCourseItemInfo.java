/*
 * Mutable holder for the details of one on-demand course. OndemandCourseItemAnalysis.doParse fills
 * it field by field, and plain getters read it back. Most values are kept as strings, even counts
 * such as notenum. Only price, product_type, watchnum and commentcount are ints. The two lists
 * start empty and belong to the item. Their getters hand out the live lists, so the parser and
 * other callers change them in place.
 */
package com.branovia.m.sat.constant.bean;

import java.util.ArrayList;

/**
 * 点播课程项目信息
 */

public class OndemandCourseItemInfo
{
    /**
     * Filled from the url key inside the tutor object, not from a top-level key.
     */
    private String url;//url
    private String e;//错误码
    private String m;//错误消息
    private String id;//课程id
    private String title;//课程标题
    private String sshort;//简介
    private String image;//图片地址
    private String notenum;//课时总数

    /**
     * Stays 0 until a parse sets it, and price_text is stored separately as a string, not derived
     * from this value.
     */
    private int price;//课程价格
    private String price_text;
    private String btn;//ui按键类型
    private String btn_text;
    private String buy;
    private String receive;//领取按钮

    /**
     * Parsed with getInt, so the JSON must hold a value readable as a number here.
     */
    private int product_type;
    private String share_content;//分享内容

    /**
     * These two counts are also read with getInt, so a non-numeric value stops the parse before
     * the tutor and list sections.
     */
    private int watchnum;//观看人数
    private int commentcount;//评论数量

    private String addfav;//加入收藏
    private String tutorUid;//讲师uid
    private String tutorName;//讲师姓名
    private String tutorTitle;//讲师标题
    private String tutorImage;//讲师图片地址
    private String tutorDescription;//讲师描述

    private String summary;//课程概述
    private String introduce;//课程介绍
    private String playtime;

    private String indate;//过期时间
    private String expert;//专家

    /**
     * Created up front so the parser can clear it and add to it without a null check.
     */
    private ArrayList<OndemandCourseItemTryInfo> tryCourses = new ArrayList<OndemandCourseItemTryInfo>();//试听课程
    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * directly as well as through getCourseItem.
     */
    ArrayList<OndemandCourseItemCourseInfo> courseItem = new ArrayList<OndemandCourseItemCourseInfo>();


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId()
    {
        return id;
    }
    /**
     * Returns the live list rather than a copy, so any change the caller makes also changes this
     * item.
     */
    public ArrayList<OndemandCourseItemTryInfo> getTryCourses() {
        return tryCourses;
    }
    /**
     * Replaces the list reference, so the item then shares the passed list with the caller. A null
     * list would make the next doParse throw when it clears.
     */
    public void setTryCourses(ArrayList<OndemandCourseItemTryInfo> tryCourses) {
        this.tryCourses = tryCourses;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Plain string copied from the e key, and nothing in this class interprets it.
     */
    public String getE()
    {
        return e;
    }

    public void setE(String e)
    {
        this.e = e;
    }

    public String getIndate()
    {
        return indate;
    }

    public void setIndate(String indate)
    {
        this.indate = indate;
    }

    public String getShare_content()
    {
        return share_content;
    }

    public void setShare_content(String share_content)
    {
        this.share_content = share_content;
    }

    public String getM()
    {
        return m;
    }

    public void setM(String m)
    {
        this.m = m;
    }



    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSshort()
    {
        return sshort;
    }

    public void setSshort(String sshort)
    {
        this.sshort = sshort;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getNotenum()
    {
        return notenum;
    }

    public void setNotenum(String notenum)
    {
        this.notenum = notenum;
    }

    /**
     * Returns 0 for an item that has never been parsed or whose parse stopped before the price
     * key.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getWatchnum()
    {
        return watchnum;
    }

    public void setWatchnum(int watchnum)
    {
        this.watchnum = watchnum;
    }

    public int getCommentcount()
    {
        return commentcount;
    }

    public void setCommentcount(int commentcount)
    {
        this.commentcount = commentcount;
    }

    public int getProduct_type()
    {
        return product_type;
    }

    public void setProduct_type(int product_type)
    {
        this.product_type = product_type;
    }

    public String getBtn()
    {
        return btn;
    }

    public void setBtn(String btn)
    {
        this.btn = btn;
    }




    public String getAddfav()
    {
        return addfav;
    }

    public void setAddfav(String addfav)
    {
        this.addfav = addfav;
    }

    public String getTutorUid()
    {
        return tutorUid;
    }

    public void setTutorUid(String tutorUid)
    {
        this.tutorUid = tutorUid;
    }

    public String getTutorName()
    {
        return tutorName;
    }

    public void setTutorName(String tutorName)
    {
        this.tutorName = tutorName;
    }

    public String getTutorTitle()
    {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle)
    {
        this.tutorTitle = tutorTitle;
    }

    public String getTutorImage()
    {
        return tutorImage;
    }

    public void setTutorImage(String tutorImage)
    {
        this.tutorImage = tutorImage;
    }

    public String getTutorDescription()
    {
        return tutorDescription;
    }

    public void setTutorDescription(String tutorDescription)
    {
        this.tutorDescription = tutorDescription;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    public String getIntroduce()
    {
        return introduce;
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public String getPlaytime()
    {
        return playtime;
    }

    public void setPlaytime(String playtime)
    {
        this.playtime = playtime;
    }

    /**
     * Live list, as with getTryCourses, and doParse clears and refills it through this getter.
     */
    public ArrayList<OndemandCourseItemCourseInfo> getCourseItem()
    {
        return courseItem;
    }

    /**
     * Accepts any list, including null, and doParse would then fail with a NullPointerException
     * when it clears.
     */
    public void setCourseItem(ArrayList<OndemandCourseItemCourseInfo> courseItem)
    {
        this.courseItem = courseItem;
    }

    public String getExpert() {
        return expert;
    }

    public String getPrice_text() {
        return price_text;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }
}

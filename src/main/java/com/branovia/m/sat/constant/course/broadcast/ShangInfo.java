/*
 * Holds a balance string and the ShangDataInfo list that ShangAnalysis fills and ShangPopupWindow
 * shows as a grid.
 */
package com.branovia.m.sat.constant.course.broadcast;

import java.util.ArrayList;

public class ShangInfo {
    private String gxb_balance;
    /**
     * Stays null when ShangAnalysis fails before setting it.
     */
    private ArrayList<ShangDataInfo> shangdataarraylist;

    public String getGxb_balance() {
        return gxb_balance;
    }

    public void setGxb_balance(String gxb_balance) {
        this.gxb_balance = gxb_balance;
    }

    public ArrayList<ShangDataInfo> getShangdataarraylist() {
        return shangdataarraylist;
    }

    public void setShangdataarraylist(ArrayList<ShangDataInfo> shangdataarraylist) {
        this.shangdataarraylist = shangdataarraylist;
    }

}

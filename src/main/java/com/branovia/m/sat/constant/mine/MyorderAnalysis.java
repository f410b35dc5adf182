/*
 * Turns an order-list JSON response into MyOrderInfo objects, keeping the paging fields of
 * "global" in the static globalInfo. Because any JSONException ends parsing, the list returned
 * holds only the orders read before the first bad field.
 */
package com.branovia.m.sat.constant.mine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyorderAnalysis {
    /**
     * Shared static state that each successful parse of the root object replaces. If the root
     * object cannot be parsed, the previous value stays.
     */
    static GlobalInfo globalInfo;
    public static ArrayList<MyOrderInfo> getMyorderdata(String jsonstr){
        ArrayList<MyOrderInfo> dataarray=new ArrayList<>();
        JSONObject rootobject;
        try {
            rootobject=new JSONObject(jsonstr);

            // Replaced before "global" is read, so a response without "global" leaves a new,
            // unfilled GlobalInfo and an empty list.
            globalInfo=new GlobalInfo();

            JSONObject globaljsonobject=rootobject.getJSONObject("global");
            globalInfo.setCurr_page(globaljsonobject.getString("curr_page"));
            globalInfo.setNext(globaljsonobject.getString("next"));
            globalInfo.setPages(globaljsonobject.getString("pages"));
            globalInfo.setPrev(globaljsonobject.getString("prev"));
            globalInfo.setRows(globaljsonobject.getString("rows"));

            JSONArray datajsonArray=rootobject.getJSONArray("data");
            int lenth=datajsonArray.length();
            for(int i=0;i<lenth;i++){
                JSONObject datajsonobject=datajsonArray.getJSONObject(i);
                MyOrderInfo myorderInfo=new MyOrderInfo();
                // Only "closeorder" and "payurl" are optional and become null when absent. The
                // nine fields read below are required, and a missing one stops the loop at that
                // order.
                if(datajsonobject.has("closeorder")){
                    myorderInfo.setCloseorder(datajsonobject.getString("closeorder"));
                }else{
                    myorderInfo.setCloseorder(null);
                }
                if(datajsonobject.has("payurl")){
                    myorderInfo.setPayurl(datajsonobject.getString("payurl"));
                }else{
                    myorderInfo.setPayurl(null);
                }
                myorderInfo.setDetailurl(datajsonobject.getString("detailurl"));
                myorderInfo.setId(datajsonobject.getString("id"));
                myorderInfo.setPrice(datajsonobject.getString("price"));
                myorderInfo.setProduct_name(datajsonobject.getString("product_name"));
                myorderInfo.setProduct_type(datajsonobject.getString("product_type"));
                myorderInfo.setStatus(datajsonobject.getString("status"));
                myorderInfo.setStatus_text(datajsonobject.getString("status_text"));
                myorderInfo.setTime(datajsonobject.getString("time"));
                myorderInfo.setTimename(datajsonobject.getString("timename"));

                dataarray.add(myorderInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after an exception, so a caller cannot tell an empty page from a failed
        // parse by the result alone.
        return dataarray;
    }


}

/*
 * Parses a JSON reply into ShangInfo: the balance comes from the myinfo object, and each entry of
 * the data array becomes one ShangDataInfo, with every field read as a string.
 */
package com.branovia.m.sat.constant.course.broadcast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShangAnalysis {
    /**
     * Errors are printed, not thrown. The result is null only when the text is not a JSON object.
     * A missing key after that returns a ShangInfo whose balance may be set but whose list stays
     * null, so every listed key must exist in every entry.
     */
    public static ShangInfo getShanginfo(String jsonstr){
        ShangInfo shanginfo = null;
        try {
            JSONObject jsonobject = new JSONObject(jsonstr);
            shanginfo = new ShangInfo();
            shanginfo.setGxb_balance(jsonobject.getJSONObject("myinfo").getString("gxb_balance"));
            JSONArray jsonarry = jsonobject.getJSONArray("data");
            ArrayList<ShangDataInfo> arraylist = new ArrayList<ShangDataInfo>();
            int lenth = jsonarry.length();
            for (int i = 0; i < lenth; i++) {
                JSONObject itemjsonobject = jsonarry.getJSONObject(i);
                ShangDataInfo shangdatainfo = new ShangDataInfo();
                // getString coerces numbers to strings, so numeric prices or stock values are
                // still accepted.
                shangdatainfo.setGxm_price(itemjsonobject.getString("gxm_price"));
                shangdatainfo.setId(itemjsonobject.getString("id"));
                shangdatainfo.setImage(itemjsonobject.getString("image"));
                shangdatainfo.setIntro(itemjsonobject.getString("intro"));
                shangdatainfo.setLimage(itemjsonobject.getString("limage"));
                shangdatainfo.setMessage(itemjsonobject.getString("message"));
                shangdatainfo.setName(itemjsonobject.getString("name"));
                shangdatainfo.setPrice(itemjsonobject.getString("price"));
                shangdatainfo.setShang(itemjsonobject.getString("shang"));
                shangdatainfo.setStock(itemjsonobject.getString("stock"));
                arraylist.add(shangdatainfo);
            }
            shanginfo.setShangdataarraylist(arraylist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shanginfo;
    }
}

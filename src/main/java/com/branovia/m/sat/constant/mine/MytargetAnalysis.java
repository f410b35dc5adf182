/*
 * Turns a JSON array of target objects into TargetInfo entries. Each object needs both "content"
 * and "id". A parse error returns only the entries read before it, and input that is not an array
 * returns an empty list.
 */
package com.branovia.m.sat.constant.mine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MytargetAnalysis {
    public static ArrayList<TargetInfo> getTarget(String jsonstr){
        ArrayList<TargetInfo> arrayList=new ArrayList<>();
        JSONArray jsonArray=null;

        try{
            jsonArray=new JSONArray(jsonstr);
            int lenth=jsonArray.length();
            for(int i=0;i<lenth;i++){
                JSONObject itemJsonObject=jsonArray.getJSONObject(i);
                TargetInfo targetInfo=new TargetInfo();
                targetInfo.setContent(itemJsonObject.getString("content"));
                targetInfo.setId(itemJsonObject.getString("id"));

                arrayList.add(targetInfo);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return arrayList;
    }
}

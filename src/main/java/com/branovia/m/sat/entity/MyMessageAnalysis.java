/*
 * Fills a caller-supplied MyMessageInfo from a JSON string: it sets uid, then replaces the data
 * list with one entry per element of the data array, copying title, content, ctime and status as
 * strings. Empty or null input leaves the object untouched, and a JSON error is only printed.
 */
package com.branovia.m.sat.entity;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageAnalysis {
    public static void getMessageInfo(String json,MyMessageInfo messageInfo){
        if(!TextUtils.isEmpty(json)){
            try{
                JSONObject jsonObject=new JSONObject(json);
                messageInfo.setUid(jsonObject.getString("uid"));
                if (jsonObject.has("data")){
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    int length=jsonArray.length();//数据的长度
                    // The list is cleared only when a data array is present, so a reply without
                    // one keeps the earlier entries; a missing field stops the loop with the
                    // entries before it already added.
                    messageInfo.getDataArrayList().clear();
                    for(int i=0;i<length;i++){
                        JSONObject obj=jsonArray.getJSONObject(i);
                        MyMessageInfo.data data=new MyMessageInfo.data();
                        //内容
                        data.setTitle(obj.getString("title"));
                        data.setContent(obj.getString("content"));
                        data.setCtime(obj.getString("ctime"));
                        data.setStatus(obj.getString("status"));
                        messageInfo.getDataArrayList().add(data);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

    }
}

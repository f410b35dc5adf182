/*
 * Fills an OndemandCourseItemInfo in place from a course-detail JSON string, using org.json.
 * Top-level keys go to the item's own fields. The nested tutor object supplies the tutor fields
 * and also the item's url. The try and course arrays are rebuilt as lists of
 * OndemandCourseItemTryInfo and OndemandCourseItemCourseInfo. The caller owns the item and gets
 * neither a return value nor an exception, only the changed object.
 */
package com.branovia.m.sat.constant.bean;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播课程项目解析
 */
public class OndemandCourseItemAnalysis {
    /**
     * Private constructor: the class offers only the static doParse, so it is never instantiated.
     */
    private OndemandCourseItemAnalysis()
    {
    }

    /**
     * Parse errors are caught and printed, not rethrown, so the caller can only spot a failed
     * parse by inspecting the item. Fields are set one at a time, so a missing key such as price
     * leaves every field before it updated and every field after it untouched. A null or empty
     * string returns at once and leaves the item unchanged. A null item throws
     * NullPointerException once the text parses, and this exception is not caught.
     */
    public static void doParse(String strJson, OndemandCourseItemInfo item)
    {
        try
        {
            if( !TextUtils.isEmpty(strJson) )
            {
                //解析
                JSONObject jsonobject = new JSONObject(strJson);

                item.setE(jsonobject.getString("e"));
                item.setM(jsonobject.getString("m"));
                item.setId(jsonobject.getString("id"));
                item.setTitle(jsonobject.getString("title"));
                item.setSshort(jsonobject.getString("short"));
                item.setImage(jsonobject.getString("image"));
                item.setNotenum(jsonobject.getString("notenum"));
                // getInt throws when the value cannot be read as a number, and that ends the rest
                // of the parse.
                item.setPrice(jsonobject.getInt("price"));
                item.setExpert(jsonobject.getString("expert"));

                item.setPrice_text(jsonobject.getString("price_text"));
                item.setBtn(jsonobject.getString("btn"));
                item.setBtn_text(jsonobject.getString("btn_text"));
                item.setBuy(jsonobject.getString("buy"));
                item.setReceive(jsonobject.getString("receive"));

                item.setProduct_type(jsonobject.getInt("product_type"));
                item.setAddfav(jsonobject.getString("addfav"));
                item.setSummary(jsonobject.getString("summary"));
                item.setIntroduce(jsonobject.getString("introduce"));
                item.setPlaytime(jsonobject.getString("playtime"));
                item.setIndate(jsonobject.getString("indate"));
                item.setShare_content(jsonobject.getString("share_content"));

                item.setWatchnum(jsonobject.getInt("watchnum"));
                item.setCommentcount(jsonobject.getInt("commentcount"));
                //tutor
                JSONObject jsonobjectTutor = jsonobject.getJSONObject("tutor");
                item.setTutorUid(jsonobjectTutor.getString("uid"));
                item.setTutorName(jsonobjectTutor.getString("name"));
                item.setTutorTitle(jsonobjectTutor.getString("title"));
                item.setTutorImage(jsonobjectTutor.getString("image"));
                // The item's url comes from the tutor object, not from the top level.
                item.setUrl(jsonobjectTutor.getString("url"));
                item.setTutorDescription(jsonobjectTutor.getString("description"));

                //获取试听课程
                JSONArray jsonArrayTry = jsonobject.getJSONArray("try");
                // getTryCourses returns the item's own list, so clearing it first stops a reused
                // item from keeping entries from an earlier parse. A missing try key throws before
                // this clear, so the old list survives. A bad element midway leaves only the
                // entries added before it.
                item.getTryCourses().clear();
                for( int nCnt=0; nCnt<jsonArrayTry.length(); nCnt++ )
                {
                    JSONObject jsontry = jsonArrayTry.getJSONObject(nCnt);

                    OndemandCourseItemTryInfo tryitem = new OndemandCourseItemTryInfo();
                    tryitem.setTitle(jsontry.getString("title"));
                    tryitem.setUrl(jsontry.getString("url"));
                    tryitem.setVid(jsontry.getString("vid"));

                    item.getTryCourses().add(tryitem);
                }


                //获取课程
                JSONArray jsonArrayCourse = jsonobject.getJSONArray("course");
                // This rebuild works like the try list: a missing course array throws before the
                // clear and keeps the previous courses, and a failing element leaves a partial
                // list.
                item.getCourseItem().clear();
                for( int nCnt=0; nCnt<jsonArrayCourse.length(); nCnt++ )
                {
                    JSONObject jsoncourse = jsonArrayCourse.getJSONObject(nCnt);

                    OndemandCourseItemCourseInfo course = new OndemandCourseItemCourseInfo();
                    course.setDuration(jsoncourse.getString("duration"));
                    course.setVid(jsoncourse.getString("vid"));
                    course.setTitle(jsoncourse.getString("title"));
                    course.setAlbumid(jsoncourse.getString("albumid"));
                    course.setPercent(jsoncourse.getInt("percent"));
                    course.setUrl(jsoncourse.getString("url"));
                    course.setFilesize(jsoncourse.getString("filesize"));

                    item.getCourseItem().add(course);
                }
            }
        } catch( JSONException e )
        {
            System.out.println("OndemandCourseItemAnalysis: json解析错误");
            e.printStackTrace();
        }
    }
}

/*
 * Fills a caller-supplied OndemandTutorDetailInfo from a JSON string. It reads the top-level text
 * fields, then the paging values nested under "global", then three arrays that become Tag and
 * OndemandCourseDetailForTutorInfo objects. Each list is cleared just before it is refilled, so
 * reusing one info object does not pile up entries from earlier parses. Parsing runs in a fixed
 * order and stops at the first missing or mistyped key.
 */
package com.branovia.m.sat.constant.course;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OndemandTutorDetailAnalysis {

    private OndemandTutorDetailAnalysis() {}

    /**
     * A null or empty string leaves info untouched, but info itself must not be null. getString
     * throws on a missing key, so a failure midway keeps every value set before it, and any list
     * not yet reached keeps its old contents.
     */
    public static void doParse(String jsonString, OndemandTutorDetailInfo info) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                info.setE(jsonObject.getString("e"));
                info.setM(jsonObject.getString("m"));
                info.setId(jsonObject.getString("id"));
                info.setName(jsonObject.getString("name"));
                info.setSshort(jsonObject.getString("short"));
                info.setTitle(jsonObject.getString("title"));
                info.setUrl(jsonObject.getString("url"));
                info.setImage(jsonObject.getString("image"));
                info.setDescription(jsonObject.getString("description"));
                info.setViewpoint(jsonObject.getString("viewpoint"));
                info.setWeibonicker(jsonObject.getString("weibonicker"));
                info.setWeibourl(jsonObject.getString("weibourl"));

                // The paging fields come from the nested "global" object, not the top level; a
                // missing "global" aborts the rest, including all three lists.
                JSONObject globalObject = jsonObject.getJSONObject("global");
                info.setCurr_page(globalObject.getString("curr_page"));
                info.setPages(globalObject.getString("pages"));
                info.setPrev(globalObject.getString("prev"));
                info.setNext(globalObject.getString("next"));

                JSONArray tagsArray = jsonObject.getJSONArray("tags");
                info.getTags().clear();
                for (int i = 0; i < tagsArray.length(); i++) {
                    JSONObject tagObject = tagsArray.getJSONObject(i);
                    OndemandTutorDetailInfo.Tag tag = new OndemandTutorDetailInfo.Tag();
                    tag.setName(tagObject.getString("name"));
                    tag.setListurl(tagObject.getString("listurl"));
                    tag.setColor(tagObject.getString("color"));
                    info.getTags().add(tag);
                }

                // Items under "coursedata" and "liverecord" carry the same five keys and map to
                // the same class, but each goes into its own list.
                JSONArray dataArray1 = jsonObject.getJSONArray("coursedata");
                info.getCoursedata().clear();
                for (int i = 0; i < dataArray1.length(); i++) {
                    JSONObject dataObject1 = dataArray1.getJSONObject(i);
                    OndemandCourseDetailForTutorInfo info1 = new OndemandCourseDetailForTutorInfo();
                    info1.setId(dataObject1.getString("id"));
                    info1.setTitle(dataObject1.getString("title"));
                    info1.setLimage(dataObject1.getString("limage"));
                    info1.setDetailurl(dataObject1.getString("detailurl"));
                    info1.setWatchnum(dataObject1.getString("watchnum"));
                    info.getCoursedata().add(info1);
                }

                JSONArray dataArray2 = jsonObject.getJSONArray("liverecord");
                info.getLiverecord().clear();
                for (int i = 0; i < dataArray2.length(); i++) {
                    JSONObject dataObject2 = dataArray2.getJSONObject(i);
                    OndemandCourseDetailForTutorInfo info2 = new OndemandCourseDetailForTutorInfo();
                    info2.setId(dataObject2.getString("id"));
                    info2.setTitle(dataObject2.getString("title"));
                    info2.setLimage(dataObject2.getString("limage"));
                    info2.setDetailurl(dataObject2.getString("detailurl"));
                    info2.setWatchnum(dataObject2.getString("watchnum"));
                    info.getLiverecord().add(info2);
                }
            } catch (JSONException e) {
                // The exception is swallowed after printing, so callers cannot tell a partial fill
                // from a full one.
                System.out.println("OndemandTutorDetailAnalysis : json解析错误");
            }
        }
    }
}

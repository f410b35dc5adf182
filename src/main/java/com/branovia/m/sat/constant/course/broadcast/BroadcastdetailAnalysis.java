/*
 * Turns the JSON text of a broadcast detail response into one BroadcastdetailInfo, copying
 * top-level strings first and then the optional outline, buffermsg, gensee, tutor and comments
 * sections in that order. Parsing runs in a single try block, so the first JSONException stops all
 * later steps. The partly filled object is still returned, and is never null.
 */
package com.branovia.m.sat.constant.course.broadcast;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastdetailAnalysis {
	/**
	 * Returns a new object on every call. Null or empty input returns an object whose String and
	 * nested fields are null and whose lists are empty.
	 */
	public static BroadcastdetailInfo getbroadcastdetail(String jsonstr) {
		BroadcastdetailInfo broadcastdetailInfo = new BroadcastdetailInfo();
		try {

			if (!TextUtils.isEmpty(jsonstr)) {
				JSONObject jsonObject = new JSONObject(jsonstr);
				// Each of these keys is required, because getString throws when a key is missing.
				// If "price" is absent, for example, the fields set above it keep their values,
				// while price and everything after it stay unset.
				broadcastdetailInfo.setAddfav(jsonObject.getString("addfav"));
				broadcastdetailInfo.setBeginend(jsonObject.getString("beginend"));
				broadcastdetailInfo.setBegintime(jsonObject.getString("begintime"));
				broadcastdetailInfo.setBoughtnum(jsonObject.getString("boughtnum"));
				broadcastdetailInfo.setBtn(jsonObject.getString("btn"));
				broadcastdetailInfo.setBtn_text(jsonObject.getString("btn_text"));
				broadcastdetailInfo.setBuy(jsonObject.getString("buy"));
				broadcastdetailInfo.setCheckin_content(jsonObject.getString("checkin_content"));
				broadcastdetailInfo.setWeixincheckin_content(jsonObject.getString("weixincheckin_content"));
				broadcastdetailInfo.setCheckin_url(jsonObject.getString("checkin_url"));
				broadcastdetailInfo.setEndtime(jsonObject.getString("endtime"));
				broadcastdetailInfo.setShang_url(jsonObject.getString("shang_url"));
				broadcastdetailInfo.setImage(jsonObject.getString("image"));
				broadcastdetailInfo.setIntroduce(jsonObject.getString("introduce"));
				broadcastdetailInfo.setOnlinenum(jsonObject.getString("onlinenum"));
				broadcastdetailInfo.setPrice(jsonObject.getString("price"));
				broadcastdetailInfo.setReceive(jsonObject.getString("receive"));
				broadcastdetailInfo.setShare_content(jsonObject.getString("share_content"));
				broadcastdetailInfo.setShare_title(jsonObject.getString("share_title"));
				broadcastdetailInfo.setShare_url(jsonObject.getString("share_url"));
				broadcastdetailInfo.setStatus(jsonObject.getString("status"));
				broadcastdetailInfo.setTitle(jsonObject.getString("title"));
				broadcastdetailInfo.setBgimage(jsonObject.getString("bgimage"));
				broadcastdetailInfo.setSubject(jsonObject.getString("subject"));
				broadcastdetailInfo.setOnlineurl(jsonObject.getString("onlineurl"));
				broadcastdetailInfo.setShowmember(jsonObject.getString("showmember"));
				// The outline section is optional. When present, each array element is read as a
				// string and kept in array order.
				if (jsonObject.has("outline")) {
					JSONArray outlineJsonArray = jsonObject.getJSONArray("outline");
					int len = outlineJsonArray.length();
					broadcastdetailInfo.getOutlineArrayList().clear();
					for (int i = 0; i < len; i++) {
						broadcastdetailInfo.getOutlineArrayList().add(outlineJsonArray.getString(i));
					}
				}

				if (jsonObject.has("problem") && !TextUtils.isEmpty(jsonObject.getString("problem"))) {
					jsonObject.getString("problem");
				}
				if (jsonObject.has("rules") && !TextUtils.isEmpty(jsonObject.getString("rules"))) {
					jsonObject.getString("rules");
				}

				// buffermsgInfo is attached only when buffermsg also contains a word object.
				// Without "word", the parsed title is dropped and getBuffermsgInfo stays null. The
				// "title" key is still required here.
				if (jsonObject.has("buffermsg")) {
					JSONObject bufferjsonobject = jsonObject.getJSONObject("buffermsg");
					BuffermsgInfo buffermsgInfo = new BuffermsgInfo();
					buffermsgInfo.setTitle(bufferjsonobject.getString("title"));
					if (bufferjsonobject.has("word")) {
						JSONObject wordjsonobject = bufferjsonobject.getJSONObject("word");
						WordInfo wordInfo = new WordInfo();
						wordInfo.setEn(wordjsonobject.getString("en"));
						wordInfo.setZh(wordjsonobject.getString("zh"));
						buffermsgInfo.setWordInfo(wordInfo);
						broadcastdetailInfo.setBuffermsgInfo(buffermsgInfo);
					}
				}

				// All five gensee keys are required. A missing one throws before setGenseeInfo
				// runs, which also skips the tutor and comments sections.
				if (jsonObject.has("gensee")) {
					JSONObject genseejsonobject = jsonObject.getJSONObject("gensee");
					GenseeInfo genseeInfo = new GenseeInfo();
					genseeInfo.setRoomnumber(genseejsonobject.getString("roomnumber"));
					genseeInfo.setStudent_token(genseejsonobject.getString("student_token"));
					genseeInfo.setUid(genseejsonobject.getString("uid"));
					genseeInfo.setUsername(genseejsonobject.getString("username"));
					genseeInfo.setStudent_client_token(genseejsonobject.getString("student_client_token"));
					broadcastdetailInfo.setGenseeInfo(genseeInfo);
				}

				// All six tutor keys are required, and tutorInfo is set only after every one of
				// them has been read.
				if (jsonObject.has("tutor")) {
					JSONObject tutorjsonobject = jsonObject.getJSONObject("tutor");
					TutorInfo tutorInfo = new TutorInfo();
					tutorInfo.setAvatar(tutorjsonobject.getString("avatar"));
					tutorInfo.setUrl(tutorjsonobject.getString("url"));
					tutorInfo.setDescription(tutorjsonobject.getString("description"));
					tutorInfo.setId(tutorjsonobject.getString("id"));
					tutorInfo.setName(tutorjsonobject.getString("name"));
					tutorInfo.setTitle(tutorjsonobject.getString("title"));
					broadcastdetailInfo.setTutorInfo(tutorInfo);
				}

				if (jsonObject.has("comments")) {
					// A comments value that is an empty string skips parsing and leaves the list
					// empty. Each element must be an object with title, content and image.
					if (!TextUtils.isEmpty(jsonObject.getString("comments"))) {
						JSONArray commentJsonArray = jsonObject.getJSONArray("comments");
						int len = commentJsonArray.length();
						broadcastdetailInfo.getCommentsArrayList().clear();
						for (int i = 0; i < len; i++) {
							JSONObject commentsJsonObject = commentJsonArray.getJSONObject(i);
							BroadcastdetailInfo.comments comments = new BroadcastdetailInfo.comments();
							comments.setTitle(commentsJsonObject.getString("title"));
							comments.setContent(commentsJsonObject.getString("content"));
							comments.setImage(commentsJsonObject.getString("image"));
							broadcastdetailInfo.getCommentsArrayList().add(comments);
						}
					}
				}

			}

		} catch (JSONException e) {
			// The exception is only printed and not rethrown, so callers cannot tell a complete
			// result from a truncated one.
			e.printStackTrace();
		}
		return broadcastdetailInfo;
	}
}

/*
 * Holds one broadcast's detail as parsed by BroadcastdetailAnalysis. Scalar values are kept as the
 * raw strings read from JSON, with nested objects for the buffer message, live-room data and
 * tutor, plus lists for outline and comments. List getters hand out the live list instead of a
 * copy, and the parser fills the outline and comments lists in place through those getters.
 * Setters store whatever reference they are given.
 */
package com.branovia.m.sat.constant.course.broadcast;

import java.util.ArrayList;

public class BroadcastdetailInfo {
	private String addfav;
	/**
	 * Null unless the response had a buffermsg containing a word object.
	 */
	private BuffermsgInfo buffermsgInfo;

	private String begintime;
	private String beginend;
	/**
	 * Count-like values such as this one, onlinenum and price hold JSON text, not numbers. Callers
	 * must parse them before doing arithmetic.
	 */
	private String boughtnum;
	private String btn;
	private String btn_text;
	private String buy;

	private String checkin_content;
	private String checkin_url;
	private String endtime;

	private String shang_url;
	private String image;
	private String introduce;
	private String onlinenum;
	private String price;
	private String receive;
	private String share_content;
	private String share_title;
	private String share_url;
	private String status;
	private String title;
	/**
	 * Null when the response has no tutor section or when parsing failed before that section was
	 * reached.
	 */
	private TutorInfo tutorInfo;
	/**
	 * These four lists start empty rather than null, so callers can iterate them without a null
	 * check unless a setter has passed in null.
	 */
	private ArrayList<comments> commentsArrayList = new ArrayList<>();
	private ArrayList<String> outlineArrayList = new ArrayList<>();
	/**
	 * The parser reads the problem and rules keys but adds nothing to this list or to
	 * rulesArrayList, so through that path both stay empty.
	 */
	private ArrayList<String> problemArrayList = new ArrayList<>();
	private ArrayList<String> rulesArrayList = new ArrayList<>();
	/**
	 * Null unless the gensee object was present and all five of its keys were read.
	 */
	private GenseeInfo genseeInfo;
	private String bgimage;
	private String subject;
	private String weixincheckin_content;
	private String onlineurl;
	private String showmember;

	public String getShowmember() {
		return showmember;
	}

	public void setShowmember(String showmember) {
		this.showmember = showmember;
	}

	public String getOnlineurl() {
		return onlineurl;
	}

	public void setOnlineurl(String onlineurl) {
		this.onlineurl = onlineurl;
	}

	public String getWeixincheckin_content() {
		return weixincheckin_content;
	}

	public void setWeixincheckin_content(String weixincheckin_content) {
		this.weixincheckin_content = weixincheckin_content;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getShare_title() {
		return share_title;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public String getShang_url() {
		return shang_url;
	}

	public void setShang_url(String shang_url) {
		this.shang_url = shang_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddfav() {
		return addfav;
	}

	public void setAddfav(String addfav) {
		this.addfav = addfav;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getBeginend() {
		return beginend;
	}

	public void setBeginend(String beginend) {
		this.beginend = beginend;
	}

	public String getOnlinenum() {
		return onlinenum;
	}

	public void setOnlinenum(String onlinenum) {
		this.onlinenum = onlinenum;
	}

	public String getBoughtnum() {
		return boughtnum;
	}

	public void setBoughtnum(String boughtnum) {
		this.boughtnum = boughtnum;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public TutorInfo getTutorInfo() {
		return tutorInfo;
	}

	public void setTutorInfo(TutorInfo tutorInfo) {
		this.tutorInfo = tutorInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBtn() {
		return btn;
	}

	public void setBtn(String btn) {
		this.btn = btn;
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

	public GenseeInfo getGenseeInfo() {
		return genseeInfo;
	}

	public void setGenseeInfo(GenseeInfo genseeInfo) {
		this.genseeInfo = genseeInfo;
	}

	public BuffermsgInfo getBuffermsgInfo() {
		return buffermsgInfo;
	}

	public void setBuffermsgInfo(BuffermsgInfo buffermsgInfo) {
		this.buffermsgInfo = buffermsgInfo;
	}

	public String getCheckin_content() {
		return checkin_content;
	}

	public void setCheckin_content(String checkin_content) {
		this.checkin_content = checkin_content;
	}

	public String getCheckin_url() {
		return checkin_url;
	}

	public void setCheckin_url(String checkin_url) {
		this.checkin_url = checkin_url;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public String getBgimage() {
		return bgimage;
	}

	public void setBgimage(String bgimage) {
		this.bgimage = bgimage;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Returns the same list instance the object holds. Adding to it or clearing it changes this
	 * object directly, which is how the parser fills it.
	 */
	public ArrayList<comments> getCommentsArrayList() {
		return commentsArrayList;
	}

	/**
	 * Replaces the list reference. Lists obtained earlier from the getter no longer reflect this
	 * object afterwards.
	 */
	public void setCommentsArrayList(ArrayList<comments> commentsArrayList) {
		this.commentsArrayList = commentsArrayList;
	}

	public ArrayList<String> getOutlineArrayList() {
		return outlineArrayList;
	}

	public void setOutlineArrayList(ArrayList<String> outlineArrayList) {
		this.outlineArrayList = outlineArrayList;
	}

	public ArrayList<String> getProblemArrayList() {
		return problemArrayList;
	}

	public void setProblemArrayList(ArrayList<String> problemArrayList) {
		this.problemArrayList = problemArrayList;
	}

	public ArrayList<String> getRulesArrayList() {
		return rulesArrayList;
	}

	public void setRulesArrayList(ArrayList<String> rulesArrayList) {
		this.rulesArrayList = rulesArrayList;
	}

	/**
	 * Holds one element of the comments array. The parser sets all three fields from the element's
	 * title, content and image keys.
	 */
	public static class comments {
		private String title;
		private String content;
		private String image;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}
	}
}

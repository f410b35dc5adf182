/*
 * Holds a buffermsg title and its word pair. The parser sets both before attaching it to a
 * broadcast detail.
 */
package com.branovia.m.sat.constant.course.broadcast;

public class BuffermsgInfo {
	private String title;
	private WordInfo wordInfo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public WordInfo getWordInfo() {
		return wordInfo;
	}

	public void setWordInfo(WordInfo wordInfo) {
		this.wordInfo = wordInfo;
	}
}

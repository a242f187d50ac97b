/*
 * Carries one chapter's id, title and two counts from the database layer to the list screens; the
 * setters store any int unchecked, so a zero count reaches the view as given.
 */
package com.mibeno.wyl.domain;

/**
 * One chapter of the question bank: mNumber is its question count (or its wrong or favourite
 * count), mFNumber the saved position of chapter practice.
 */
public class Chapter {

	private int mID;
	private String mTitle;
	private int mNumber;
	/**
	 * ChapterPracticeTest shows this as 0 before practice, and as 2 once practice reaches question
	 * two.
	 */
	private int mFNumber;

	public int getmID() {
		return mID;
	}

	public void setmID(int mID) {
		this.mID = mID;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public int getmNumber() {
		return mNumber;
	}

	public void setmNumber(int mNumber) {
		this.mNumber = mNumber;
	}

	public int getmFNumber() {
		return mFNumber;
	}

	public void setmFNumber(int mFNumber) {
		this.mFNumber = mFNumber;
	}

}

/*
 * Holds one article's id, title, text and picture file name as it passes from the database layer
 * to the screens; every setter stores its value as given, so a null or empty field reaches the
 * page unchanged.
 */
package com.mibeno.wyl.domain;

/**
 * One row of the articles table: a title, its text and the file name of its picture.
 */
public class Articles {

	private int _id;
	private String title;
	private String content;
	private String photo;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}

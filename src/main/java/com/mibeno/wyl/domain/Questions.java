/*
 * Carries one question from the database layer to the practice and exam screens: its text, its
 * four option texts, the answer letter, an explanation and a picture name. Screens compare the
 * pressed choice with getAnswer, and ChapterPracticeTest expects it shown upper-cased, so the
 * stored letter must stay lower-case. The setters store values unchecked.
 */
package com.mibeno.wyl.domain;

/**
 * One row of the questions table. An empty option_a and option_b mark a true/false question;
 * answer is a lower-case letter a to d.
 */
public class Questions {

	private int _id;
	/**
	 * For type b, the fault and favourite tests place question ids 1 and 2 in chapter 1, id 105 in
	 * chapter 2 and id 705 in chapter 8.
	 */
	private int chapter_id;
	private String question;
	private String option_a;
	private String option_b;
	private String option_c;
	private String option_d;
	/**
	 * AppTest.choose turns this letter into one of four buttons by subtracting 'a', so anything
	 * outside a to d finds no button.
	 */
	private String answer;
	/**
	 * Shown after the upper-cased answer letter once a wrong choice is made, as
	 * ChapterPracticeTest checks.
	 */
	private String explain;
	private String photo;
	private int is_wrong;
	private int num;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getOption_a() {
		return option_a;
	}

	public void setOption_a(String option_a) {
		this.option_a = option_a;
	}

	public String getOption_b() {
		return option_b;
	}

	public void setOption_b(String option_b) {
		this.option_b = option_b;
	}

	public String getOption_c() {
		return option_c;
	}

	public void setOption_c(String option_c) {
		this.option_c = option_c;
	}

	public String getOption_d() {
		return option_d;
	}

	public void setOption_d(String option_d) {
		this.option_d = option_d;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setIs_wrong(int is_wrong) {
		this.is_wrong = is_wrong;
	}

	public void setNum(int num) {
		this.num = num;
	}

}

/*
 * Walks chapter practice from end to end. The chapter list shows each chapter's title and its
 * saved position over its question count. A tap opens TopicInfoActivity with the chapter number in
 * zhang and the licence type in ben. Answering, saving a favourite and leaving then update the
 * database, and reopening the list and the same intent proves the position was kept.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChapterPracticeTest extends AppTest {

	private ListView chapters(ChapterListActivity list) {
		return (ListView) list.findViewById(R.id.mylistview1);
	}

	private String row(ListView lv, int position) {
		// The three count fields read, for example, 0, / and 100, so a row like 0 / 100 means
		// position 0 of 100 questions.
		View row = lv.getAdapter().getView(position, null, lv);
		return text(row, R.id.title) + " " + text(row, R.id.num1) + " " + text(row, R.id.num2) + " "
				+ text(row, R.id.num3);
	}

	@Test
	public void practiseAChapterAndResumeWhereLeft() throws Exception {
		ChapterListActivity list = start(ChapterListActivity.class, new Intent().putExtra("type", "b"));
		ListView lv = chapters(list);
		// Type b has eight chapters; type c, further down, has seven.
		assertEquals(8, lv.getAdapter().getCount());
		assertEquals("道路交通安全法律、法规和规章 0 / 100", row(lv, 0));
		assertEquals("货车驾驶专用知识 0 / 100", row(lv, 7));
		lv.performItemClick(null, 0, 0);
		Intent opened = shadowOf(list).peekNextStartedActivity();
		assertEquals(1, opened.getIntExtra("zhang", 0));
		assertEquals("b", opened.getStringExtra("ben"));
		TopicInfoActivity topic = (TopicInfoActivity) follow(list);
		ArrayList<Questions> questions = DBManager.getQuestion(1, "b", context());

		// A saved position of 0 wraps to the chapter's last question.
		assertEquals("章节练习   第1章   (100/100)", text(topic.getWindow().getDecorView(), R.id.text));
		// Answering question 100 rightly moves on to question 1, so the counter wraps from 100
		// back to 1.
		choose(topic, questions.get(99).getAnswer());
		assertEquals("章节练习   第1章   (1/100)", text(topic.getWindow().getDecorView(), R.id.text));
		assertTrue(text(topic.getWindow().getDecorView(), R.id.txt).startsWith("1.（第1章第1题）"));

		Questions first = questions.get(0);
		// A wrong choice shows the upper-cased answer with the explanation and records one error
		// for chapter 1.
		choose(topic, wrong(first.getAnswer()));
		assertEquals("答案：" + first.getAnswer().toUpperCase() + "\n解析：" + first.getExplain(),
				text(topic.getWindow().getDecorView(), R.id.txtanswer));
		assertEquals(1, DBManager.getError(1, "b", context()).size());

		// radio3 saves the current question as a favourite; the toast and chapter 1's favourite
		// list confirm that question id 1 was stored.
		topic.findViewById(R.id.radio3).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, DBManager.getFavorite(1, "b", context()).get(0).get_id());

		// radio4 moves to question 2; back must then store 2 as the chapter's position, which both
		// a fresh list and a restart with the same intent show.
		topic.findViewById(R.id.radio4).performClick();
		topic.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(topic.isFinishing());
		assertEquals("道路交通安全法律、法规和规章 2 / 100",
				row(chapters(start(ChapterListActivity.class, new Intent().putExtra("type", "b"))), 0));
		TopicInfoActivity again = start(TopicInfoActivity.class, opened);
		assertEquals("章节练习   第1章   (2/100)", text(again.getWindow().getDecorView(), R.id.text));
	}

	@Test
	public void eachLicenceClassListsItsOwnChapters() throws Exception {
		// The eighth row opens chapter 9 for type a but chapter 8 for type b, so row positions and
		// chapter numbers do not line up the same way across types.
		ChapterListActivity a = start(ChapterListActivity.class, new Intent().putExtra("type", "a"));
		assertEquals("客车驾驶专用知识 0 / 100", row(chapters(a), 7));
		chapters(a).performItemClick(null, 7, 7);
		assertEquals(9, shadowOf(a).getNextStartedActivity().getIntExtra("zhang", 0));

		ChapterListActivity b = start(ChapterListActivity.class, new Intent().putExtra("type", "b"));
		chapters(b).performItemClick(null, 7, 7);
		assertEquals(8, shadowOf(b).getNextStartedActivity().getIntExtra("zhang", 0));

		ChapterListActivity c = start(ChapterListActivity.class, new Intent().putExtra("type", "c"));
		assertEquals(7, chapters(c).getAdapter().getCount());
	}
}

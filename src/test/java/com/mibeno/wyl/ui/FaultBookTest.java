/*
 * Checks the book of wrong questions. With no errors the list shows a toast and closes. With
 * errors it groups them by chapter, opens FaultTitleActivity on the tapped chapter, and lets the
 * current question be saved as a favourite or removed. Removing the last error of the chapter
 * closes the screen.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mibeno.wyl.database.DBManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FaultBookTest extends AppTest {

	@Test
	public void emptyBookSaysSoAndCloses() {
		FaultListActivity faults = start(FaultListActivity.class, new Intent().putExtra("type", "b"));
		assertEquals("无错题记录", ShadowToast.getTextOfLatestToast());
		assertTrue(faults.isFinishing());
	}

	@Test
	public void listPractiseFavourAndDeleteErrors() throws Exception {
		// setError takes a question id and a chapter number: ids 1 and 2 in chapter 1 and id 105
		// in chapter 2 give two list rows, with counts 2 and 1.
		DBManager.setError(1, 1, context());
		DBManager.setError(2, 1, context());
		DBManager.setError(105, 2, context());
		FaultListActivity faults = start(FaultListActivity.class, new Intent().putExtra("type", "b"));
		ListView lv = (ListView) faults.findViewById(R.id.mylistview2);
		assertEquals(2, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("交通信号及其含义 1", text(row, R.id.title) + " " + text(row, R.id.num1));
		row = lv.getAdapter().getView(0, null, lv);
		assertEquals("道路交通安全法律、法规和规章 2", text(row, R.id.title) + " " + text(row, R.id.num1));

		lv.performItemClick(null, 0, 0);
		Intent opened = shadowOf(faults).peekNextStartedActivity();
		assertEquals(1, opened.getIntExtra("zhang", 0));
		assertEquals("b", opened.getStringExtra("ben"));
		FaultTitleActivity title = (FaultTitleActivity) follow(faults);
		assertEquals("错题练习   第1章   (1/2)", text(title.getWindow().getDecorView(), R.id.text));
		assertTrue(text(title.getWindow().getDecorView(), R.id.txt).startsWith("1.（第1章第1题）"));

		title.findViewById(R.id.radio3).performClick();
		assertEquals(1, DBManager.getFavorite(1, "b", context()).get(0).get_id());

		// radio5 removes the current error: the counter drops to 1/1 and question 2 shows;
		// removing that one too closes the screen and leaves only chapter 2 in the book.
		title.findViewById(R.id.radio5).performClick();
		assertEquals("错题练习   第1章   (1/1)", text(title.getWindow().getDecorView(), R.id.text));
		assertTrue(text(title.getWindow().getDecorView(), R.id.txt).startsWith("2.（第1章第2题）"));
		title.findViewById(R.id.radio5).performClick();
		assertTrue(title.isFinishing());
		assertEquals(1, DBManager.getEChapter("b", context()).size());
	}
}

/*
 * Checks the favourites list in the same shape as the fault book. An empty list shows a toast and
 * closes. One favourite, question 705 in chapter 8, gives one row, which opens
 * FavoriteViewActivity on that chapter, and radio5 removes it.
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

public class FavouritesTest extends AppTest {

	@Test
	public void noFavouritesSaysSoAndCloses() {
		FavoriteActivity favourites = start(FavoriteActivity.class, new Intent().putExtra("type", "b"));
		assertEquals("无收藏记录", ShadowToast.getTextOfLatestToast());
		assertTrue(favourites.isFinishing());
	}

	@Test
	public void listShowAndRemoveAFavourite() throws Exception {
		DBManager.setFavorite(705, 8, context());
		FavoriteActivity favourites = start(FavoriteActivity.class, new Intent().putExtra("type", "b"));
		ListView lv = (ListView) favourites.findViewById(R.id.mylistview2);
		assertEquals(1, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("货车驾驶专用知识 1", text(row, R.id.title) + " " + text(row, R.id.num1));

		lv.performItemClick(null, 0, 0);
		assertEquals(8, shadowOf(favourites).peekNextStartedActivity().getIntExtra("zhang", 0));
		FavoriteViewActivity view = (FavoriteViewActivity) follow(favourites);
		assertEquals("收藏练习   第8章   (1/1)", text(view.getWindow().getDecorView(), R.id.text));
		// The leading number is the question id 705, while the bracket gives its place as question
		// 5 of chapter 8.
		assertTrue(text(view.getWindow().getDecorView(), R.id.txt).startsWith("705.（第8章第5题）"));

		// Removing the only favourite closes the view and leaves getFChapter empty.
		view.findViewById(R.id.radio5).performClick();
		assertTrue(view.isFinishing());
		assertTrue(DBManager.getFChapter("b", context()).isEmpty());
	}
}

/*
 * Drives the article, sign, accident, animation, experience and settings screens, and checks what
 * they render against the database rows and the assets. Page HTML is read from the last
 * loadDataWithBaseURL call on the WebView. Picture paths are pulled out by pattern and opened as
 * assets to prove they exist. Lists are checked by inflating adapter rows. Navigation is checked
 * by peeking at the started intent and then replaying it with follow.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Articles;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ArticleScreensTest extends AppTest {

	private String page(Activity screen, int webId) {
		// Reads the HTML these screens pass to loadDataWithBaseURL; CartonShowActivity loads a URL
		// instead, so its test reads getLastLoadedUrl.
		return shadowOf((WebView) screen.findViewById(webId)).getLastLoadDataWithBaseURL().data;
	}

	/** Checks that every picture a page names is an asset that exists, and returns how many. */
	private int pictures(String html) throws IOException {
		// The group ends at the next double quote, so each match is an asset path such as
		// photo/article/ followed by a file name.
		Matcher m = Pattern.compile("file:///android_asset/([^\"]+)").matcher(html);
		int count = 0;
		while (m.find()) {
			// open throws IOException for a missing asset, which fails the test; the stream is
			// closed at once because only the file's presence matters.
			context().getAssets().open(m.group(1)).close();
			count++;
		}
		return count;
	}

	private void assertArticlesShown(String html, int parentId, boolean titles, boolean contents) throws IOException {
		ArrayList<Articles> articles = DBManager.getPhoto(parentId, context());
		// Comparing the count of all asset URLs with the row count means no extra or missing
		// picture goes unnoticed; the two flags decide whether titles and contents must also
		// appear.
		assertEquals(articles.size(), pictures(html));
		for (Articles article : articles) {
			assertTrue(html.contains("photo/article/" + article.getPhoto()));
			assertTrue(!titles || html.contains(article.getTitle()));
			assertTrue(!contents || html.contains(article.getContent()));
		}
	}

	@Test
	public void trafficRulesListTitlesAndOpenTheirArticles() throws Exception {
		TraRuleActivity rules = start(TraRuleActivity.class, new Intent().putExtra("type", "b"));
		ListView lv = (ListView) rules.findViewById(R.id.list);
		assertEquals(6, lv.getAdapter().getCount());
		assertEquals("第1章：总则", text(lv.getAdapter().getView(0, null, lv), R.id.title_li));
		assertEquals("第6章：法律责任", text(lv.getAdapter().getView(5, null, lv), R.id.title_li));
		// Taps row 2; the expected parent_id is the id of the third title row from getTitle, not
		// the position.
		lv.performItemClick(null, 2, 2);
		int parentId = DBManager.getTitle(context()).get(2).get_id();
		assertEquals(parentId, shadowOf(rules).peekNextStartedActivity().getIntExtra("parent_id", 0));
		String html = page(follow(rules), R.id.web);
		// Splitting on <tr> yields one more piece than there are matches, so this demands exactly
		// two table rows on the article page.
		assertEquals(2, html.split("<tr>").length - 1);
		assertArticlesShown(html, parentId, true, false);
	}

	@Test
	public void signsAndAccidentsShowTheirArticles() throws Exception {
		// Parent ids 2 and 3 select the sign and accident articles; on the accident page only
		// contents and pictures are checked, not titles.
		assertArticlesShown(page(start(PhotoActivity.class, new Intent()), R.id.web), 2, true, true);
		assertArticlesShown(page(start(AccidentActivity.class, new Intent().putExtra("type", "b")),
				R.id.webAccident), 3, false, true);
	}

	@Test
	public void signalsListEachArticleWithItsPicture() {
		SignalActivity signals = start(SignalActivity.class, new Intent());
		ListView lv = (ListView) signals.findViewById(R.id.list_ph);
		assertEquals(4, lv.getAdapter().getCount());
		// Parent id 5 holds the signal articles; the first list row must show the first record's
		// title and text and decode a real bitmap.
		Articles first = DBManager.getInfo(5, context()).get(0);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals(first.getTitle(), text(row, R.id.title_lp));
		assertEquals(first.getContent(), text(row, R.id.content));
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap());
	}

	@Test
	public void experienceShowsExamTxt() throws Exception {
		InputStream in = context().getAssets().open("exam.txt");
		String expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		// Guards against an empty or wrongly decoded asset before the page is compared with it
		// character for character.
		assertTrue(expected.contains("考试"));
		assertEquals(expected, page(start(ExperienceActivity.class, new Intent()), R.id.web));
	}

	@Test
	public void animationsOpenTheirDemo() throws Exception {
		CartonActivity carton = start(CartonActivity.class, new Intent().putExtra("type", "b"));
		GridView grid = (GridView) carton.findViewById(R.id.gridView1);
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("起伏路驾驶", text(grid.getAdapter().getView(0, null, grid), R.id.txt));
		assertEquals("桩考", text(grid.getAdapter().getView(9, null, grid), R.id.txt));
		grid.performItemClick(null, 4, 4);
		// The grid position reaches the demo screen unchanged; here position 4 loads xueche5.swf.
		assertEquals(4, shadowOf(carton).peekNextStartedActivity().getIntExtra("position", -1));
		CartonShowActivity show = (CartonShowActivity) follow(carton);
		String url = shadowOf((WebView) show.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals("file:///android_asset/sample/xueche5.swf", url);
		InputStream swf = context().getAssets().open("sample/xueche5.swf");
		// FWS is the signature of an uncompressed SWF file, so the asset is a real Flash file.
		assertEquals("FWS", new String(swf.readNBytes(3), StandardCharsets.US_ASCII));
		swf.close();
		// Back must finish the demo screen itself.
		show.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(show.isFinishing());
	}

	@Test
	public void settingsChooseTheLicenceGroup() throws Exception {
		SettingActivity settings = start(SettingActivity.class, new Intent().putExtra("type", "b"));
		ListView lv = (ListView) settings.findViewById(R.id.list_setting);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals("a1,a3,b1", lv.getAdapter().getItem(2));
		// Row 2 must finish settings and start DrivingActivity with type a. Its title then names
		// that group, and grid item 3, the exam, passes a on.
		lv.performItemClick(null, 2, 2);
		assertTrue(settings.isFinishing());
		DrivingActivity main = (DrivingActivity) follow(settings);
		assertEquals("驾考好帮手--a1,a3,b1", text(main.getWindow().getDecorView(), R.id.text));
		((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 3, 3);
		assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("type"));

		settings = start(SettingActivity.class, new Intent().putExtra("type", "c"));
		// The back image returns the type the screen was opened with, here c, unchanged.
		settings.findViewById(R.id.imgback).performClick();
		assertEquals("c", shadowOf(settings).getNextStartedActivity().getStringExtra("type"));
	}
}

/*
 * Checks two DBManager calls on their own against a freshly copied database: clearing selection
 * marks, and decoding one picture per article row.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.mibeno.wyl.database.DBManager;

import java.util.ArrayList;

import org.junit.Test;

/** The DBManager calls that no screen makes. */
public class DBManagerTest extends AppTest {

	@Test
	public void deleteSelectClearsOnlyWhatSetSelectMarked() {
		// setSelect marks question 3 as "true" and setChecked stores a for question 4;
		// deleteSelect must clear only the true mark, leaving a for question 4 and the untouched e
		// for question 5.
		DBManager.setSelect(3, context());
		DBManager.setChecked("a", 4, context());
		assertEquals("true", DBManager.getChecked(3, context()));
		DBManager.deleteSelect(context());
		assertEquals("", DBManager.getChecked(3, context()));
		assertEquals("a", DBManager.getChecked(4, context()));
		assertEquals("e", DBManager.getChecked(5, context()));
	}

	@Test
	public void getGestureDecodesOnePicturePerRow() {
		ArrayList<Bitmap> pictures = DBManager.getGesture(5, context());
		assertEquals(DBManager.getInfo(5, context()).size(), pictures.size());
		assertEquals(4, pictures.size());
		for (Bitmap picture : pictures) {
			assertNotNull(picture);
		}
	}
}

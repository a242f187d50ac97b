/*
 * Base for the Robolectric screen tests. Before each test it deletes the database copy. Its
 * helpers start an activity from an intent, follow the intent a screen started last, press an
 * answer by its letter, and read a TextView's text. Subclasses chain start and follow to walk from
 * one screen to the next.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mibeno.wyl.database.DBManager;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts as a fresh install would: the data folder exists and holds no jx.db yet, so
 * DBManager copies the shipped one from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void freshInstall() {
		File dir = new File(DBManager.DB_PATH);
		dir.mkdirs();
		// Only the file is deleted, so the folder made by mkdirs stays for the copy; if the file
		// is already missing, delete just returns false.
		new File(dir, DBManager.DB_NAME).delete();
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup drives the activity through create, start, resume and visible, so dialogs and
		// toasts raised in onCreate already exist when it returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the screen that the given one asked for last, with the intent it was given. */
	protected Activity follow(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent from the queue, so a second follow on the same
		// screen gets the next intent, or fails the assertion when there is none.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity was started", intent);
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** Picks the answer choice for a letter a to d. */
	protected static void choose(Activity screen, String letter) {
		int[] choices = { R.id.first, R.id.second, R.id.third, R.id.fourth };
		// Letter c gives index 2, the third button; any letter past d throws
		// ArrayIndexOutOfBoundsException.
		screen.findViewById(choices[letter.charAt(0) - 'a']).performClick();
	}

	protected static String wrong(String answer) {
		// Gives b for a and a for anything else, so the result never equals the answer it is
		// given.
		return answer.equals("a") ? "b" : "a";
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}

/*
 * Plays through the mock exam. A start dialog names the licence class and its button begins the
 * exam. Each choice moves on to the next of 100 numbered pages, and radio3 hands in and shows a
 * result dialog with the score and the verdict. Answers are looked up by question text from
 * DBManager.getExam, so the test does not depend on the order in which the exam draws its
 * questions.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends AppTest {

	private ExamActivity begin(String type) {
		ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("type", type));
		// Clicking bt on the start dialog begins the exam; the last test instead backs out of this
		// dialog.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt).performClick();
		return exam;
	}

	private String page(ExamActivity exam) {
		return text(exam.getWindow().getDecorView(), R.id.txt);
	}

	/** Answers all 100 pages in order, the first `right` of them rightly; returns their texts. */
	private Set<String> answer(ExamActivity exam, String type, int right) {
		Map<String, String> answers = new HashMap<String, String>();
		for (Questions q : DBManager.getExam(type, context())) {
			answers.put(q.getQuestion(), q.getAnswer());
		}
		Set<String> seen = new HashSet<String>();
		for (int i = 1; i <= 100; i++) {
			String shown = page(exam);
			assertTrue(shown, shown.startsWith(i + "."));
			// Drops the page number and its dot, leaving text that must equal the stored question;
			// an unmatched text gives a null answer, and choose then throws.
			String question = shown.substring(shown.indexOf('.') + 1);
			seen.add(question);
			String answer = answers.get(question);
			// With right set to 90, pages 1 to 90 get the stored letter and pages 91 to 100 a
			// different one, giving a score of 90.
			choose(exam, i <= right ? answer : wrong(answer));
		}
		return seen;
	}

	private Dialog handIn(ExamActivity exam) {
		exam.findViewById(R.id.radio3).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void hundredDistinctQuestionsNinetyRightPass() {
		ExamActivity exam = begin("b");
		// 100 distinct texts prove that no question repeats; 90 passes while the 89 case below
		// fails.
		assertEquals(100, answer(exam, "b", 90).size());
		Dialog result = handIn(exam);
		assertEquals("恭喜你！合格了！", text(result.getWindow().getDecorView(), R.id.txt_1));
		assertEquals("成绩:90", text(result.getWindow().getDecorView(), R.id.txt_2));
		result.findViewById(R.id.bt_2).performClick();
		assertTrue(exam.isFinishing());
		// getRemain reads 900 here, after every page was answered and the exam handed in; the back
		// test reads 897 after three answers.
		assertEquals(900, DBManager.getRemain(context()));
	}

	@Test
	public void eightyNineRightFail() {
		ExamActivity exam = begin("c");
		answer(exam, "c", 89);
		Dialog result = handIn(exam);
		assertEquals("成绩:89", text(result.getWindow().getDecorView(), R.id.txt_2));
		assertEquals("不合格！", text(result.getWindow().getDecorView(), R.id.txt_1));
		ImageView picture = (ImageView) result.findViewById(R.id.img);
		// A failing result shows the xdead drawable.
		assertEquals(R.drawable.xdead, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void startDialogNamesTheClass() {
		String[][] classes = { { "c", "小车类" }, { "b", "货车类" }, { "a", "客车类" } };
		for (String[] c : classes) {
			start(ExamActivity.class, new Intent().putExtra("type", c[0]));
			assertEquals("考试类型：" + c[1], text(ShadowAlertDialog.getLatestAlertDialog()
					.getWindow().getDecorView(), R.id.text_1));
		}
	}

	@Test
	public void jumpTakesOnlyPagesOneToHundred() {
		ExamActivity exam = begin("b");
		// 37 is in range and moves to page 37; the empty entry and 101 are refused with a toast
		// and leave page 37 showing.
		String[] inputs = { "37", "", "101" };
		for (String input : inputs) {
			exam.findViewById(R.id.radio2).performClick();
			AlertDialog jump = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(jump).getView()).setText(input);
			jump.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling the main looper runs anything the dialog button posted before the page and
			// the toast are checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (input.equals("37")) {
				assertTrue(page(exam).startsWith("37."));
			} else {
				assertEquals("你输入的数字不合法！", ShadowToast.getTextOfLatestToast());
				assertTrue(page(exam).startsWith("37."));
			}
		}
	}

	@Test
	public void backCountsTheQuestionsLeftUntilHandedIn() {
		ExamActivity exam = begin("a");
		for (int i = 0; i < 3; i++) {
			choose(exam, "a");
		}
		assertTrue(page(exam).startsWith("4."));
		pressBack(exam);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// After three answers the confirm title counts 100 minus 3, 97 questions left; the
		// negative button keeps the exam open.
		assertEquals("你还有97道题没做！", shadowOf(confirm).getTitle());
		assertFalse(exam.isFinishing());
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(exam.isFinishing());
		assertEquals(897, DBManager.getRemain(context()));

		// Once the exam is handed in and the result is closed with bt_1, back finishes the exam at
		// once, with no confirm.
		handIn(exam).findViewById(R.id.bt_1).performClick();
		pressBack(exam);
		assertTrue(exam.isFinishing());
	}

	private static void pressBack(ExamActivity exam) {
		// Sends both the down and the up event through dispatchKeyEvent so the activity's whole
		// key path runs, then idles the looper for any dialog posted.
		exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void handInAfterStartDialogIsBackedOut() {
		ExamActivity exam = start(ExamActivity.class, new Intent().putExtra("type", "c"));
		// Backing out of the start dialog still leaves hand-in working, with no answers given and
		// a score of 0.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		Dialog result = handIn(exam);
		assertEquals("成绩:0", text(result.getWindow().getDecorView(), R.id.txt_2));
	}
}

/*
 * Exercises random practice for class "a": forty clicks on the fourth option collect chapter
 * numbers from the shown questions, then a wrong answer to the current question must reveal the
 * correct letter and put that question first in its chapter's error list.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;

import android.content.Intent;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomPracticeTest extends AppTest {

	@Test
	public void drawsFromTheClassPoolAndRecordsErrors() throws Exception {
		RandomActivity random = start(RandomActivity.class, new Intent().putExtra("type", "a"));
		Set<String> chapters = new HashSet<String>();
		for (int i = 0; i < 40; i++) {
			String shown = text(random.getWindow().getDecorView(), R.id.txt);
			// Takes the text between "（第" and "章", so a question containing "（第3章" yields "3".
			chapters.add(shown.substring(shown.indexOf("（第") + 2, shown.indexOf("章")));
			random.findViewById(R.id.radio4).performClick();
		}
		assertFalse("chapter 8 is class b only", chapters.contains("8"));

		String shown = text(random.getWindow().getDecorView(), R.id.txt);
		// The displayed question starts with its id, ending at the first period.
		int id = Integer.parseInt(shown.substring(0, shown.indexOf('.')));
		Questions current = null;
		for (Questions q : DBManager.getExam("a", context())) {
			if (q.get_id() == id) {
				current = q;
			}
		}
		choose(random, wrong(current.getAnswer()));
		assertTrue(text(random.getWindow().getDecorView(), R.id.txtanswer)
				.startsWith("答案：" + current.getAnswer().toUpperCase()));
		assertEquals(id, DBManager.getError(current.getChapter_id(), "a", context()).get(0).get_id());
	}
}

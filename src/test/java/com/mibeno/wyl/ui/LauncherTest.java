/*
 * Launches the app through its package launch intent and checks the main screen. It covers the
 * title naming the current licence group, twelve labelled icons and the licence dialog. It also
 * checks which screen each icon opens and with which type, the quit prompt, and that every
 * activity in the manifest can be created.
 */
package com.mibeno.wyl.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LauncherTest extends AppTest {

	/**
	 * Grid position i must show LABELS[i].
	 */
	private static final String[] LABELS = { "选择驾照类型", "章节练习", "随机练习", "模拟考试", "错题集",
			"我的收藏", "交通法规", "交通标志", "动画演示", "事故处理", "考试经验", "设置" };

	private DrivingActivity launch() throws Exception {
		// getLaunchIntentForPackage resolves the activity the manifest marks as the launcher, so
		// the test uses the real entry point and expects it to be DrivingActivity.
		Intent launch = context().getPackageManager().getLaunchIntentForPackage("com.mibeno.wyl.ui");
		return (DrivingActivity) start(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch);
	}

	@Test
	public void launcherShowsTitleAndTwelveLabelledIcons() throws Exception {
		DrivingActivity main = launch();
		// With no type chosen yet, the title shows the a2,b2 group, which is type b.
		assertEquals("驾考好帮手--a2,b2", text(main.getWindow().getDecorView(), R.id.text));
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		assertEquals(12, grid.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			assertEquals(LABELS[i], text(item, R.id.gridtext));
			// Expects icon1 to icon12 to have consecutive resource ids, so position i shows icon1
			// plus i.
			assertEquals(R.drawable.icon1 + i, shadowOf(((ImageView) item.findViewById(R.id.gridimg))
					.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void licenceDialogChangesTitleAndType() throws Exception {
		DrivingActivity main = launch();
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		grid.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog opens with row 1, a2,b2, checked; choosing row 2 changes the title and makes
		// chapter practice open with type a.
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(2);
		assertEquals("驾考好帮手--a1,a3,b1", text(main.getWindow().getDecorView(), R.id.text));
		grid.performItemClick(null, 1, 1);
		assertEquals("a", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
		grid.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("驾考好帮手--c1,c2,c3,c4", text(main.getWindow().getDecorView(), R.id.text));
	}

	@Test
	public void gridOpensEachScreenWithTheType() throws Exception {
		Class<?>[] screens = { ChapterListActivity.class, RandomActivity.class, ExamActivity.class,
				FaultListActivity.class, FavoriteActivity.class, TraRuleActivity.class,
				PhotoActivity.class, CartonActivity.class, AccidentActivity.class,
				ExperienceActivity.class, SettingActivity.class };
		DrivingActivity main = launch();
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		for (int i = 1; i <= 11; i++) {
			grid.performItemClick(null, i, i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i - 1].getName(), next.getComponent().getClassName());
			// Positions 7 and 10, PhotoActivity and ExperienceActivity, get no type extra; every
			// other screen gets b.
			assertEquals(i == 7 || i == 10 ? null : "b", next.getStringExtra("type"));
		}
		// The settings icon, the last one in the loop, finishes the main screen; SettingActivity
		// starts it again on return.
		assertTrue("settings replaces the main screen", main.isFinishing());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		DrivingActivity main = launch();
		// Back on the main screen asks for confirmation through a dialog instead of closing.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void everyDeclaredActivityIsCreated() throws Exception {
		ActivityInfo[] activities = context().getPackageManager().getPackageInfo(
				"com.mibeno.wyl.ui", PackageManager.GET_ACTIVITIES).activities;
		// Each of the eighteen declared activities is started with every extra the screens read,
		// namely type, ben, zhang and parent_id, so none is started without the extras it reads.
		assertEquals(18, activities.length);
		for (ActivityInfo info : activities) {
			Intent intent = new Intent().putExtra("type", "b").putExtra("ben", "b")
					.putExtra("zhang", 1).putExtra("parent_id", 11);
			assertNotNull(info.name, start(Class.forName(info.name).asSubclass(Activity.class), intent)
					.getWindow().getDecorView());
		}
	}
}

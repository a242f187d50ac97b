/*
 * Main menu: a twelve-cell grid whose tapped position picks the next screen, usually passing the
 * current licence type code in the "type" extra. The code comes from the starting intent,
 * defaulting to "b", and the header text shows the matching licence classes. Cell 0 opens a
 * single-choice dialog; its RadioOnClick listener maps the chosen class group to "c", "b" or "a",
 * storing the result in type and refreshing the header. Back asks for confirmation, then kills the
 * whole process.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function : 主页面
 */

public class DrivingActivity extends Activity {

	private TextView textView;
	private String type;
	private String img = "img";
	private String text = "text";
	/**
	 * Dialog choices; index 0 maps to type "c", 1 to "b" and 2 to "a" in RadioOnClick.onClick.
	 */
	private String[] areas = { "c1,c2,c3,c4", "a2,b2", "a1,a3,b1" };
	/**
	 * Always starts on index 1 whatever type the intent carried, so the dialog's preselected row
	 * can differ from the current type.
	 */
	private RadioOnClick radioOnClick = new RadioOnClick(1);// 默认选中a2,b2

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 获取设置传过来的值
		Intent it = getIntent();
		type = it.getStringExtra("type");
		textView = (TextView) findViewById(R.id.text);
		// 获取用户选择的驾照类型来显示
		if (type == null) {
			type = "b";
		}
		// Any code other than "a" or "b" shows the c-class header.
		if (type.equals("a")) {
			textView.setText("驾考好帮手--a1,a3,b1");
		} else if (type.equals("b")) {
			textView.setText("驾考好帮手--a2,b2");
		} else {
			textView.setText("驾考好帮手--c1,c2,c3,c4");
		}

		// 选项的图标和内容
		SimpleAdapter sAdapter = new SimpleAdapter(this, getData(),
				R.layout.grid_itme, new String[] { text, img }, new int[] {
						R.id.gridtext, R.id.gridimg });
		GridView gView = (GridView) findViewById(R.id.gridview);
		gView.setAdapter(sAdapter);

		// 注册GridView的单击事件
		gView.setOnItemClickListener(new OnItemClickListener() {

			// 根据用户选择的类型跳转
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent it = new Intent();
				// Positions follow the getData order, so cell i shows string text1 + i and icon
				// icon1 + i.
				switch (position) {
				case 0:
					AlertDialog ad = new AlertDialog.Builder(
							DrivingActivity.this).setTitle("选择驾照类型")
							.setSingleChoiceItems(areas,
									radioOnClick.getIndex(), radioOnClick)
							.create();
					ad.show();

					break;
				case 1:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, ChapterListActivity.class);
					startActivity(it);
					break;
				case 2:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, RandomActivity.class);
					startActivity(it);
					break;
				case 3:

					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, ExamActivity.class);
					startActivity(it);
					break;
				case 4:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, FaultListActivity.class);
					startActivity(it);
					break;
				case 5:

					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, FavoriteActivity.class);
					startActivity(it);
					break;
				case 6:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, TraRuleActivity.class);
					startActivity(it);
					break;
				case 7:
					// The photo and experience screens (cells 7 and 10) receive no type extra.
					it.setClass(DrivingActivity.this, PhotoActivity.class);
					startActivity(it);
					break;
				case 8:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, CartonActivity.class); // 动画演示
					startActivity(it);
					break;
				case 9:
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, AccidentActivity.class);
					startActivity(it);
					break;
				case 10:

					it.setClass(DrivingActivity.this, ExperienceActivity.class);
					startActivity(it);
					break;
				case 11:
					// Finishing first drops this menu from the back stack before SettingActivity
					// opens.
					finish();
					it.putExtra("type", type);
					it.setClass(DrivingActivity.this, SettingActivity.class);
					startActivity(it);
					break;
				default:
					break;
				}
			}
		});
	}

	// 设置图片和内容
	static final int ICON_COUNT = 12;// 共12个选项

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < ICON_COUNT; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Relies on consecutive resource ids: cell 3 uses R.string.text1 + 3 and
			// R.drawable.icon1 + 3, so reordering or inserting resources shifts every later cell.
			map.put(text, getString(R.string.text1 + i));// 项的内容
			map.put(img, R.drawable.icon1 + i);// 项的图标
			list.add(map);
		}
		return list;
	}

	/** 接收回盘键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Confirm ends the whole process rather than finishing the activity; cancel only
			// closes the dialog.
			new AlertDialog.Builder(DrivingActivity.this).setMessage("确定退出吗？")
					.setTitle("提示").setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									android.os.Process.killProcess(android.os.Process.myPid());
								}
							}).setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();

		}
		// Returns false even for back, without calling super.
		return false;
	}

	// 内部类：选择题库的设置
	class RadioOnClick implements android.content.DialogInterface.OnClickListener {
		/**
		 * Index into areas of the last chosen row, reused as the dialog's preselection the next
		 * time it opens.
		 */
		private int index;

		public RadioOnClick(int index) {
			this.index = index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		/**
		 * whichButton is the tapped row; tapping row 0 stores 0, matches "c1,c2,c3,c4", sets type
		 * to "c" and shows the c-class header. The new type only lives in this activity and is
		 * passed on by later grid taps.
		 */
		public void onClick(DialogInterface dialog, int whichButton) {
			dialog.cancel();
			setIndex(whichButton);
			String title = null;
			if (areas[index].equals("c1,c2,c3,c4")) {
				title = "c";
			} else if (areas[index].equals("a2,b2")) {
				title = "b";
			} else if (areas[index].equals("a1,a3,b1")) {
				title = "a";
			}
			type = title;
			if (type.equals("a")) {
				textView.setText("驾考好帮手--a1,a3,b1");
			} else if (type.equals("b")) {
				textView.setText("驾考好帮手--a2,b2");
			} else {
				textView.setText("驾考好帮手--c1,c2,c3,c4");
			}
		}
	}

}

/*
 * Lists the chapters for the licence type passed in the "type" extra, showing each chapter's title
 * with two counts separated by "/". Tapping a row closes this screen and opens TopicInfoActivity
 * with a chapter number in "zhang" and the type in "ben". getData reads the type field, so type
 * must be set before the adapter is built in onCreate.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function : 章节练习
 */

public class ChapterListActivity extends Activity {

	/**
	 * Chapter number sent for the eighth row; it depends on type and keeps its last value,
	 * starting at 0.
	 */
	private int lastChapter;
	private String type = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chapter_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 获取主页面传过来的值的驾照类型
		Intent it = getIntent();
		// Null if the caller sent no "type" extra; getData then queries DBManager with null.
		type = it.getStringExtra("type");
		// 绑定返回按钮的点击事件
		rollBack();
		ListView listview = (ListView) findViewById(R.id.mylistview1);

		// Each key in the from-array fills the view at the same index in the to-array, so "num2"
		// always shows the "/" separator.
		SimpleAdapter adapter = new SimpleAdapter(ChapterListActivity.this,
				getData(), R.layout.listitem, new String[] { "title", "num1",
						"num2", "num3" }, new int[] { R.id.title, R.id.num1,
						R.id.num2, R.id.num3 });
		listview.setAdapter(adapter); // 绑定数据源

		listview.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent();
				intent.setClass(ChapterListActivity.this,
						TopicInfoActivity.class);
				// Rows 0 to 6 send chapter position + 1 (row 3 sends 4). Row 7 sends 9 for "a" and
				// 8 for "b"; any other type sends whatever lastChapter already holds. Rows past 7
				// send no extras at all.
				switch (position) {
				case 0:
					intent.putExtra("zhang", 1);
					intent.putExtra("ben", type);
					break;
				case 1:
					intent.putExtra("zhang", 2);
					intent.putExtra("ben", type);
					break;
				case 2:
					intent.putExtra("zhang", 3);
					intent.putExtra("ben", type);
					break;
				case 3:
					intent.putExtra("zhang", 4);
					intent.putExtra("ben", type);
					break;
				case 4:
					intent.putExtra("zhang", 5);
					intent.putExtra("ben", type);
					break;
				case 5:
					intent.putExtra("zhang", 6);
					intent.putExtra("ben", type);
					break;
				case 6:
					intent.putExtra("zhang", 7);
					intent.putExtra("ben", type);
					break;
				case 7:
					if ("a".equals(type)) {
						lastChapter = 9;
					} else if ("b".equals(type)) {
						lastChapter = 8;
					}
					intent.putExtra("zhang", lastChapter);
					intent.putExtra("ben", type);
					break;
				}
				// Finishing first takes this list off the back stack, so leaving TopicInfoActivity
				// does not come back here.
				finish();
				startActivity(intent);
			}

		});

	}

	private List<Map<String, Object>> getData() {

		// One map per chapter from DBManager, in returned order; a chapter with getmFNumber 3 and
		// getmNumber 20 shows "3 / 20".
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		ArrayList<Chapter> chapter = DBManager.getAllChapter(type,this);
		for (Chapter ch : chapter) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", ch.getmID());
			map.put("title", ch.getmTitle());
			map.put("num1", ch.getmFNumber());
			map.put("num2", "/");
			map.put("num3", ch.getmNumber());
			list.add(map);
		}

		return list;
	}

	// 绑定返回按钮的点击时间监听事件
	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

}

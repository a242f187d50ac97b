/*
 * Shows a full-screen, untitled list of article titles read through DBManager.getTitle, and opens
 * PhotoListActivity for the tapped row. onCreate reads the "type" extra, wires the back image
 * through rollBack, binds the rows from getData to the list, and on a click passes that row's
 * article id as "parent_id" plus the same "type". The rows and the click handler use two separate
 * getTitle calls, so a row maps to the article at the same index.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Articles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraRuleActivity extends Activity {
	/**
	 * Holds the launching intent's "type" extra, or null if it is absent, and forwards it
	 * unchanged with every row click.
	 */
	private String type;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trarule_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		// rollBack looks up R.id.imgback, so it must run after setContentView has inflated the
		// layout.
		rollBack();
		// Declared final so the anonymous click listener can read it.
		final ArrayList<Articles> article = DBManager.getTitle(this);
		SimpleAdapter adapter = new SimpleAdapter(this, getData(), R.layout.list_itme,
				new String[] { "title" }, new int[] { R.id.title_li });
		ListView lv = (ListView) findViewById(R.id.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent();
				// The row position is used directly as the index into article: tapping the third
				// row sends article.get(2)'s id.
				switch (position) {
				case 0:
					it.putExtra("parent_id", article.get(0).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				case 1:
					it.putExtra("parent_id", article.get(1).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				case 2:
					it.putExtra("parent_id", article.get(2).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				case 3:
					it.putExtra("parent_id", article.get(3).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				case 4:
					it.putExtra("parent_id", article.get(4).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				case 5:
					it.putExtra("parent_id", article.get(5).get_id());
					it.putExtra("type", type);
					it.setClass(TraRuleActivity.this, PhotoListActivity.class);
					startActivity(it);
					break;
				}

			}

		});

	}

	/**
	 * Builds one map per article under the key "title", which SimpleAdapter binds to
	 * R.id.title_li.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		ArrayList<Articles> ar = DBManager.getTitle(this);
		int length = ar.size();
		for (int i = 0; i < length; i++) {
			map = new HashMap<String, Object>();
			// Numbering starts at 1, so the article at index 0 gets the prefix "第1章：" before its
			// title.
			map.put("title", "第" + (i + 1) + "章：" + ar.get(i).getTitle());

			list.add(map);

		}

		return list;
	}

	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ends this activity, so the user returns to the screen beneath it on the task's
				// stack.
				finish();
			}
		});
	}
}

/*
 * Shows the chapters holding favorites for the "type" string from the intent, fetched by
 * DBManager.getFChapter and bound to rows by a SimpleAdapter using the title and num1 keys.
 * getData stores each chapter's ID by row position in chapters. Tapping a row finishes this screen
 * and opens FavoriteViewActivity with that ID as "zhang" and the type as "ben". An empty result
 * shows a toast and finishes.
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
import android.widget.Toast;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteActivity extends Activity {

	// 收藏夹的章节对应
	private int chapters[] = new int[8];

	private String type;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.favorite_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent=getIntent();
        // type must be read before the adapter is built, because getData queries by it.
        type=intent.getStringExtra("type");
		rollBack();
		final ListView listview = (ListView) findViewById(R.id.mylistview2);
		SimpleAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.listitem, new String[] { "title", "num1" },
				new int[] { R.id.title, R.id.num1 });
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(FavoriteActivity.this, FavoriteViewActivity.class);
				switch (position) {
				case 0:
					intent.putExtra("zhang", chapters[0]);
					intent.putExtra("ben", type);
					break;
				case 1:
					intent.putExtra("zhang", chapters[1]);
					intent.putExtra("ben", type);
					break;
				case 2:
					intent.putExtra("zhang", chapters[2]);
					intent.putExtra("ben", type);
					break;
				case 3:
					intent.putExtra("zhang", chapters[3]);
					intent.putExtra("ben", type);
					break;
				case 4:
					intent.putExtra("zhang", chapters[4]);
					intent.putExtra("ben", type);
					break;
				case 5:
					intent.putExtra("zhang", chapters[5]);
					intent.putExtra("ben", type);
					break;
				case 6:
					intent.putExtra("zhang", chapters[6]);
					intent.putExtra("ben", type);
					break;
				case 7:
					// Row 7 does not use the stored ID: type "a" sends 9 and type "b" sends 8. Any
					// other type keeps the value getData stored.
					if ("a".equals(type)) {
						chapters[7] = 9;
					} else if ("b".equals(type)) {
						chapters[7] = 8;
					}
					intent.putExtra("zhang", chapters[7]);
					intent.putExtra("ben", type);
					break;
				}
				// Finishing first replaces this list with the chosen chapter's view instead of
				// stacking it.
				finish();
				startActivity(intent);
			}
		});
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		int j = 0;
		ArrayList<Chapter> chapter = DBManager.getFChapter(type, this);
		if (chapter.isEmpty()) {
			Toast.makeText(getApplicationContext(), "无收藏记录", Toast.LENGTH_LONG).show();
			finish();
		}
		for (Chapter ch : chapter) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("id", ch.getmID());
			map.put("title", ch.getmTitle());
			map.put("num1", ch.getmNumber());
			// j tracks the row index, so chapters[j] lines up with the adapter position later
			// passed to onItemClick.
			chapters[j] = ch.getmID();
			j++;
			list.add(map);
		}

		return list;
	}

	public void rollBack() {
		ImageView imgback = (ImageView) findViewById(R.id.imgback);
		imgback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

/*
 * Lists the chapters that DBManager.getEChapter reports as holding wrong answers for the intent's
 * type, each row showing a title and a count. Tapping a row closes this list and opens
 * FaultTitleActivity with the chapter id under "zhang" and the type under "ben". When no chapters
 * come back, a toast is shown and the screen closes.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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

/**
 * 错题集
 */
public class FaultListActivity extends Activity {
	private String type = "";
	/**
	 * Count of rows filled by getData, reset there, and the next free slot in chapters.
	 */
	private int i;
	/**
	 * Chapter ids in list order, indexed by row position. It holds at most 8, so getEChapter must
	 * return no more than 8 chapters.
	 */
	private int[] chapters = new int[8];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉顶部标题栏
		setContentView(R.layout.fault_frame);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);// 去掉电池栏

		type = getIntent().getStringExtra("type");
		rollBack();
		ListView listview = (ListView) findViewById(R.id.mylistview2);
		// Only "title" and "num1" are bound to views; the "id" entry in each map is not displayed.
		SimpleAdapter adapter = new SimpleAdapter(FaultListActivity.this,getData(), R.layout.listitem,new String[] { "title", "num1", },new int[] { R.id.title, R.id.num1 });
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// 初始化intent对象
				Intent intent = new Intent();
				intent.setClass(FaultListActivity.this, FaultTitleActivity.class);
				// Rows 0 to 6 send the chapter id stored for that position. Row 7 first replaces
				// its id with a fixed value for type "a" or "b" and keeps the stored id for any
				// other type. A row past 7 would start the activity with no extras.
				switch (position) {
				case 0:
					intent.putExtra("zhang", chapters[0]);
					intent.putExtra("ben",  type);  // 将书本名字传递过去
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
					if ("a".equals(type)) 
						chapters[7] = 9;
					else if ("b".equals(type)) 
						chapters[7] = 8;
					intent.putExtra("zhang", chapters[7]);
					intent.putExtra("ben", type);
					break;
				}
				// Finishing before the start removes this list from the back stack, so backing out
				// of FaultTitleActivity does not return here.
				FaultListActivity.this.finish();
				startActivity(intent);
			}
		});
	}

	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		i = 0;
		ArrayList<Chapter> chapter = DBManager.getEChapter(type, this);
		if(chapter.isEmpty())
		{
			Toast.makeText(getApplicationContext(),"无错题记录", Toast.LENGTH_LONG).show();
			// finish() does not end this method; the loop runs zero times and the empty list still
			// feeds the adapter while the activity closes.
			this.finish();
		}
		for (Chapter ch : chapter) {
			map = new HashMap<String, Object>();
			map.put("id", ch.getmID());
			map.put("title", ch.getmTitle());
			map.put("num1", ch.getmNumber());
			// Records the id at the same index the row will have in the ListView.
			chapters[i] = ch.getmID();
			i++;
			list.add(map);
		}
		return list;
	}
	
	/**
	 * The back image just closes the list.
	 */
	public void rollBack(){
		ImageView imageView = (ImageView)findViewById(R.id.imgback);
		imageView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				FaultListActivity.this.finish();
			}
		});
	}
}

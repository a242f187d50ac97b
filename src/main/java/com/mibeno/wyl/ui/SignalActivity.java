/*
 * Shows a list whose rows each pair an image with a title and body text, loaded through DBManager
 * for the intent's "parent_id". getData() builds one map per row, and SimpleAdapter maps the
 * "image", "title" and "content" keys to the row's views. A custom view binder puts Bitmap values
 * into the ImageView, because the adapter's own image binding only accepts resource ids or
 * strings.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Articles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalActivity extends Activity {
	private String type;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.signal_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = this.getIntent();
		type = intent.getStringExtra("type");
		rollBack();
		SimpleAdapter adapter = new SimpleAdapter(this, getData(),// 获取adapter
				R.layout.list_photo_itme, new String[] { "image", "title",
						"content" }, new int[] { R.id.img, R.id.title_lp,
						R.id.content });
		final ListView lv = (ListView) findViewById(R.id.list_ph);
		lv.setAdapter(adapter);
		
		// 让ImageView显示Bitmap数据
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				if ((view instanceof ImageView) && (data instanceof Bitmap)) {
					ImageView iv = (ImageView) view;
					iv.setImageBitmap((Bitmap) data);
					return true;
				}
				return false;
			}
		});
	}
	private List<Map<String, Object>> getData() {// 数据库里拿数据，有图片的话就取图片
		Intent it = getIntent();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Both lookups read the same parent_id and fall back to the same default when it is
		// missing, so photos and articles come from the same group.
		ArrayList<Bitmap> photos = DBManager.getImage(it.getIntExtra("parent_id", 5),
				SignalActivity.this);
		ArrayList<Articles> articles = DBManager.getInfo(it.getIntExtra("parent_id", 5),
				SignalActivity.this);
		// The row count follows the photo list and the i-th photo is paired with the i-th article.
		// articles must therefore have at least as many entries, in the same order.
		int length = photos.size();
		for (int i = 0; i < length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", photos.get(i));
			map.put("title", articles.get(i).getTitle());
			map.put("content", articles.get(i).getContent());
			list.add(map);
		}
		return list;
	}
	public void rollBack() {// 返回上一个界面
		// The back image in the layout only closes this screen.
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {// 监听处理
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
}

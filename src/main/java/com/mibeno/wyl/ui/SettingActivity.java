/*
 * Lists the three licence groups and sends the chosen group's type letter back to a fresh
 * DrivingActivity, then closes itself. The type this screen was opened with is kept, so the back
 * image and the back key return it unchanged. Every exit goes through backToMain, so the main
 * screen is always started again.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * @function : 设置
 */
public class SettingActivity extends Activity {

	/**
	 * The licence groups in DrivingActivity's order, with the type each one stands for.
	 */
	private String[] areas = { "c1,c2,c3,c4", "a2,b2", "a1,a3,b1" };
	/**
	 * Indexed by the tapped list position, so it must keep the same length and order as areas;
	 * position 2, a1,a3,b1, gives "a".
	 */
	private String[] types = { "c", "b", "a" };
	/**
	 * Taken from the opening intent; it is null when the caller sent no type, and it is then
	 * passed back as null.
	 */
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		type = getIntent().getStringExtra("type");
		rollBack();
		ListView listView = (ListView) findViewById(R.id.list_setting);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, areas));
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// settingsChooseTheLicenceGroup taps row 2 and expects DrivingActivity to start
				// with type a.
				backToMain(types[position]);
			}
		});
	}

	// DrivingActivity finished itself before opening this screen, so it is started again.
	private void backToMain(String type) {
		Intent it = new Intent();
		it.putExtra("type", type);
		it.setClass(SettingActivity.this, DrivingActivity.class);
		startActivity(it);
		finish();
	}

	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backToMain(type);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here; otherwise the default behaviour would finish this screen without
		// starting DrivingActivity again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToMain(type);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

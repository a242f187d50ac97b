/*
 * Shows a full-screen grid of animation tiles and sends the tapped tile's position to
 * CartonShowActivity, which plays the matching demo. The title bar is removed before the layout is
 * set and the full-screen flags are set after it. rollBack then wires the back image so that it
 * closes this screen.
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
import android.widget.GridView;
import android.widget.ImageView;

/**
 * @function : 动画演示
 */
public class CartonActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carton_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// rollBack looks up imgback, so it only works after setContentView has put the layout in
		// place.
		rollBack();
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapter(this));
		// The tapped item's position picks the animation CartonShowActivity plays.
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent();
				it.putExtra("position", position);
				it.setClass(CartonActivity.this, CartonShowActivity.class);
				startActivity(it);
			}
		});
	}

	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}

/*
 * Shows the articles whose parent id comes from the "parent_id" intent extra, or 0 if it is
 * missing, as a zoomable HTML table in a WebView. Each row holds the article's asset image at its
 * natural size and its title, with no content text, and the back image closes the activity.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Articles;

import java.util.ArrayList;

public class PhotoListActivity extends Activity {
	private String type;
	private int parent_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_photo);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		parent_id = intent.getIntExtra("parent_id", 0);
		rollBack();
		WebView webView = (WebView) findViewById(R.id.web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		ArrayList<Articles> list = DBManager.getPhoto(parent_id, this);
		StringBuilder data = new StringBuilder();
		data.append("<html><table>");
		for (Articles temp : list) {
			// Images load from the assets folder photo/article by absolute URL, which the null
			// base URL below does not affect.
			data.append("<tr><td>" + "<img src=" + "\"file:///android_asset/"
					+ "photo/article/" + temp.getPhoto() + "\"" + ">"
					+ "</td>"
					+"<td>" +"<font>"+ temp.getTitle()
					+"</font>"+"<td></tr>");
		}
		webView.loadDataWithBaseURL(null, data.toString(), "text/html",
				"utf-8", null);
	}

	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

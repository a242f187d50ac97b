/*
 * Shows a full-screen, title-less page of article pictures with their text. onCreate first makes
 * the back image close the activity. It then reads a list of articles from DBManager and builds a
 * single HTML table with one row per article. That table is loaded into a zoomable WebView.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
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

public class AccidentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.accident_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// 绑定返回按钮的点击事件
		rollBack();
		
		WebView webView = (WebView) findViewById(R.id.webAccident);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true); 
		webSettings.setBuiltInZoomControls(true);
		ArrayList<Articles> list = DBManager.getPhoto(3,this);
		
		StringBuilder data = new StringBuilder();
		data.append("<html><table>");
		for (Articles temp : list) {
			// Each image URL is absolute under the bundled assets, so it resolves despite the null
			// base URL below; article content is inserted as raw HTML markup.
			data.append("<tr><td><img src=\""+"file:///android_asset/photo/article/" + temp.getPhoto() + 
					"\"><br><font size=4>"+temp.getContent()+"</font><br><br><br></td></tr>");
		}
		webView.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8",null);
	}
	
	// 绑定返回按钮的点击时间监听事件
		public void rollBack() {
			// Pressing the back image simply finishes this activity, returning to whichever screen
			// started it.
			ImageView imageView = (ImageView) findViewById(R.id.imgback);
			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		}

}

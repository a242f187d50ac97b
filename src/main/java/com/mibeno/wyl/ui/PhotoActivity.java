/*
 * Shows the articles for the fixed parent id 2 as a zoomable HTML table in a WebView. Each article
 * becomes one row with its asset image, 100 pixels wide, beside its centered title and content,
 * and the back image closes the activity.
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

public class PhotoActivity extends Activity {
	private String type;			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		Intent intent = getIntent();
		type=intent.getStringExtra("type");
		rollBack();				
		WebView webView = (WebView)findViewById(R.id.web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);  
		webSettings.setBuiltInZoomControls(true);
		ArrayList<Articles> list = DBManager.getPhoto(2, this);
		StringBuilder data = new StringBuilder();
		data.append("<html><table>");
		for(Articles temp :list)
		{
			data.append("<tr><td>"+"<img src="+"\"file:///android_asset/"+"photo/article/"+temp.getPhoto()+"\" width=100"+"></td>"+"<td>"+"<font "+"size=3>"+"<center>"+temp.getTitle()+"</center>"+"<br>"+temp.getContent()+"</font>"+"<td></tr>");
		}		
		webView.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8", null);
	}
	public void rollBack()
	{
		ImageView imageView = (ImageView)findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();	
				}
			});
	}
	
}

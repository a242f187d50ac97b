/*
 * Shows the asset exam.txt as an HTML page in a zoomable WebView with smaller text, decoded as
 * UTF-8. The back image closes the screen.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class ExperienceActivity extends Activity {
	private StringBuilder data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉顶部标题栏
		setContentView(R.layout.experience_frame);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);// 去掉电池栏

		rollBack();
		WebView webView = (WebView) findViewById(R.id.web);

		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setBuiltInZoomControls(true);
		webSettings.setTextSize(TextSize.SMALLER);
		
		// Try-with-resources closes the asset stream. The buffer is sized from available() and
		// filled by a single read.
		try (InputStream in = getResources().getAssets().open("exam.txt")) {
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);

			data = new StringBuilder();
			data.append( EncodingUtils.getString(buffer, "utf-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
		// The page is passed as inline HTML text with no base URL.
		webView.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8",	null);
	}

	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ExperienceActivity.this.finish();
			}
		});
	}
}

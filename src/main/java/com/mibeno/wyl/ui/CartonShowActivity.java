/*
 * Plays one of ten bundled .swf animations full-screen in a WebView, chosen by the "position"
 * extra of the starting intent. The title and status bars are hidden before the layout is set. The
 * WebView gets zoom, JavaScript and plugins turned on before the file loads. On the back key, the
 * WebView's public onPause is called by reflection and the activity finishes.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CartonShowActivity extends Activity {
	private WebView mWebView; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HideStatusBar();
		setContentView(R.layout.cartonshow_frame);
		Intent it = getIntent();
		// A missing "position" extra defaults to 0, so the first animation plays.
		int position = it.getIntExtra("position", 0);
		mWebView = (WebView)findViewById(R.id.webView1);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSupportZoom(true); 
		webSettings.setBuiltInZoomControls(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		// JavaScript and the plugin state are enabled here because the loaded files are .swf
		// content rather than HTML.
		mWebView.getSettings().setJavaScriptEnabled(true);  
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON); 
		mWebView.setWebChromeClient( new WebChromeClient());  
	
		// Positions 0 to 9 map to xueche1 to xueche10; any other value loads nothing and leaves
		// the WebView blank.
		switch (position){
		case 0 :
			mWebView.loadUrl("file:///android_asset/sample/xueche1.swf");
			break;
		case 1 :
			mWebView.loadUrl("file:///android_asset/sample/xueche2.swf");
			break;
		case 2 :
			mWebView.loadUrl("file:///android_asset/sample/xueche3.swf");
			break;
		case 3 :
			mWebView.loadUrl("file:///android_asset/sample/xueche4.swf");
			break;
		case 4 :
			mWebView.loadUrl("file:///android_asset/sample/xueche5.swf");
			break;
		case 5 :
			mWebView.loadUrl("file:///android_asset/sample/xueche6.swf");
			break;
		case 6 :
			mWebView.loadUrl("file:///android_asset/sample/xueche7.swf");
			break;
		case 7 :
			mWebView.loadUrl("file:///android_asset/sample/xueche8.swf");
			break;
		case 8 :
			mWebView.loadUrl("file:///android_asset/sample/xueche9.swf");
			break;
		case 9 :
			mWebView.loadUrl("file:///android_asset/sample/xueche10.swf");
			break;
			}

	}
	
	/** 通过反射调用WebView的指定方法 */
	private void callHiddenWebViewMethod(String name) {
		if (mWebView != null) {
			try {
				// getMethod only finds public, no-argument methods by this name; every failure is
				// printed and ignored, so a missing method leaves the WebView unpaused but does
				// not crash.
				Method method = WebView.class.getMethod(name);
				method.invoke(mWebView);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}	
	}
	
	/** 隐藏标题栏和状态栏 */
	private void HideStatusBar(){
		// Called from onCreate before setContentView, because requesting a window feature
		// afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		Window myWindow = this.getWindow();
		myWindow.setFlags(flag, flag);
	}
	
	/** 接收返回键 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	    	// Pausing before finish stops the page content before the activity closes.
	    	callHiddenWebViewMethod("onPause");
	    	finish();
	    }  
	    // Returns false for every key, including back, without calling super.
	    return false;  
	}  
}

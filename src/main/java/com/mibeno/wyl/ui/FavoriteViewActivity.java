/*
 * Shows the user's favorite questions for one chapter one at a time, and lets the user answer
 * them, step through them, reveal the answer or remove them. onCreate reads the chapter number and
 * the "ben" string from the intent and wires up the back image, the answer radio group and the
 * menu buttons. It then calls show, which reloads the favorites from DBManager, wraps the shared
 * index num into range and fills in the question text, image and options. Swipes, the
 * previous/next buttons and a correct answer change num and call show again, while a wrong answer
 * shows the explanation and records an error through DBManager.
 */
package com.mibeno.wyl.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.ArrayList;

public class FavoriteViewActivity extends TabActivity implements GestureDetector.OnGestureListener{
	protected TextView textView1;
	/**
	 * Zero-based index into list of the question on screen; handlers may move it to -1 or to
	 * list.size(), and show wraps it back into range.
	 */
	private int num = 0;
	/**
	 * Chapter number from the intent, used to query favorites and shown in the title.
	 */
	private int zhang =0;
	private GestureDetector mGestureDetector;
	private ArrayList<Questions> list;
	private ImageView imageView;
	private Questions questions;
	private int Max;
	private RadioGroup group,group1;
	private RadioButton radio1,radio2,radio3,radio4,radio5,rad1,rad2,rad3,rad4;
	/**
	 * Passed to getFavorite and sent back as the "type" extra when returning to FavoriteActivity.
	 */
	private String ben=null;
	private TextView textView;
	protected TextView textView2;
	@Override  
	 //创建视图  
	  public void onCreate(Bundle savedInstanceState) {  
	     super.onCreate(savedInstanceState);  
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.favorite_view);  
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,     
	     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	     mGestureDetector = new GestureDetector(this);
	     textView1 = (TextView)findViewById(R.id.txtanswer);
	     Intent intent = getIntent();
	     zhang = intent.getIntExtra("zhang", 0);
	     ben = intent.getStringExtra("ben");
	     rollBack();
	     list = DBManager.getFavorite(zhang, ben, this);
	     // Must run before show, because show calls group1.clearCheck() and group1 is only
	     // assigned here; the list loaded just above is loaded again inside show.
	     checkRadioButton();
	     checkMenu();
	     show();
	  }  
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch reaches the gesture detector here before normal dispatch, so a swipe is seen
		// even when a child view consumes it; the scroll view is also fed the event directly.
		ScrollView scroll = (ScrollView)findViewById(R.id.scroll);
		mGestureDetector.onTouchEvent(ev);
        scroll.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		boolean bRet =true;
    	// A horizontal travel of more than 100 pixels counts; for example, a touch that starts at
    	// x=300 and ends at x=150 gives e1-e2=150 and moves to the next question, and the reverse
    	// moves to the previous one.
    	if(e2.getX()-e1.getX()>100){
			num = num - 1 ;
			show();
		}
    	
    	else if(e1.getX()-e2.getX()>100){
			num = num + 1;
			show();
		}
    	
    	else{
    		bRet =false;
    	}
		return bRet;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	public void checkMenu()
	 {
		group=(RadioGroup) this.findViewById(R.id.radio);
		radio1=(RadioButton)findViewById(R.id.radio1);
		radio2=(RadioButton)findViewById(R.id.radio2);
		radio4=(RadioButton)findViewById(R.id.radio4);
		radio5=(RadioButton)findViewById(R.id.radio5);
      radio1.setOnClickListener(new View.OnClickListener(){
    	  		@Override
			  public void onClick(View v) {
				  num = num - 1;
					show();
				  }		  
      });
 	  radio2.setOnClickListener(new View.OnClickListener(){
    	  		@Override
			  public void onClick(View v) {
    	  			showAnswer();	
				  }		  
      });	
   	  radio4.setOnClickListener(new View.OnClickListener(){
    	  		@Override
			  public void onClick(View v) {
				  num = num + 1;
					show();
				  }		  
     });
     radio5.setOnClickListener(new View.OnClickListener(){
    	  		@Override
			  public void onClick(View v) {
    	       // After deletion, show reloads the list, so the same num now points at the item
    	       // that followed the deleted one; if the deleted item was the last, num equals the
    	       // new size and wraps to 0.
    	       DBManager.deleteFavorite(list.get(num).get_id(), list.get(num).getChapter_id(), FavoriteViewActivity.this);
    	       show();
				  }	
     });
   	}
   	public void checkRadioButton()
   	{
   		group1 = (RadioGroup)this.findViewById(R.id.rad);
   		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group,int checkedId)
			{
				// show calls clearCheck(), which fires this listener with id -1; no case matches
				// it, so resetting the group neither advances nor marks an error.
				switch(checkedId)
				{
				case R.id.first:
					// The stored answer is compared as a lowercase letter, and only an exact "a"
					// to "d" match counts as correct.
					if(questions.getAnswer().equals("a"))
					{
						num = num + 1;
						show();
					}
					else
					{
						// On a wrong choice the question stays on screen with its explanation, and
						// DBManager.setError records it by question id and chapter.
						showAnswer();
						DBManager.setError(questions.get_id(), questions.getChapter_id(), FavoriteViewActivity.this);
					}
					break;
				case R.id.second:
					if(questions.getAnswer().equals("b"))
					{
						num = num + 1;
						show();
					}
					else
					{
						showAnswer();
						DBManager.setError(questions.get_id(), questions.getChapter_id(), FavoriteViewActivity.this);
					}
					break;
				case R.id.third:
					if(questions.getAnswer().equals("c"))
					{
						num = num + 1;
						show();
					}
					else
					{
						showAnswer();
						DBManager.setError(questions.get_id(), questions.getChapter_id(), FavoriteViewActivity.this);
					}
					break;
				case R.id.fourth:
					if(questions.getAnswer().equals("d"))
					{
						num = num + 1;
						show();
					}
					else
					{
						showAnswer();
						DBManager.setError(questions.get_id(), questions.getChapter_id(), FavoriteViewActivity.this);
					}
					break;
				}
			}});
   	}
	public void show () 
   	{	
   		group1.clearCheck();
   		textView1.setText("");
   		// The list is reloaded on every call, so a favorite removed by the delete button
   		// disappears at once.
   		list = DBManager.getFavorite(zhang, ben, this);
   		// Wraps the index; with 5 favorites, num 5 becomes 0 and num -1 becomes 4.
   		if(num>=list.size())
   		{
   			num=0;
   		}
   		if(num<0)
   			num=list.size()-1;
   		// With no favorites left the activity closes, and the else branch keeps list.get from
   		// running on an empty list.
   		if(list.size()==0)
   			finish();
   		else
   		{		
        changeTitle();
   		// Held in a field so the answer listener can check the current question.
   		questions = list.get(num);	
   		textView = (TextView)findViewById(R.id.txt);
   		rad1 = (RadioButton)findViewById(R.id.first);
		rad1.setVisibility(View.GONE);
		rad2 = (RadioButton)findViewById(R.id.second);
		rad2.setVisibility(View.GONE);
		rad3 = (RadioButton)findViewById(R.id.third);
		rad3.setVisibility(View.GONE);
		rad4 = (RadioButton)findViewById(R.id.fourth);
		rad4.setVisibility(View.GONE);
		textView.setText(Integer.toString(list.get(num).get_id())+"."+questions.getQuestion());
		imageView = (ImageView)findViewById(R.id.image);
		imageView.setVisibility(View.GONE);
		if(!questions.getPhoto().equals(""))
		{
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(DBManager.getImageFromAssetsFile(questions.get_id(), questions.getChapter_id(), this));
		}
		if(!questions.getOption_a().equals(""))
		{
			rad1.setVisibility(View.VISIBLE);
			rad1.setText("A."+questions.getOption_a());		}
		else
		{
			// When the option text is empty, A and B still appear, with fixed labels, while C and
			// D stay hidden by the GONE set above.
			rad1.setVisibility(View.VISIBLE);
			rad1.setText("A."+"正确");	
		}
		if(!questions.getOption_b().equals(""))
		{
			rad2.setVisibility(View.VISIBLE);
			rad2.setText("B."+questions.getOption_b());		
		}
		else
		{
			rad2.setVisibility(View.VISIBLE);
			rad2.setText("B."+"错误");
		}		
		if(!questions.getOption_c().equals(""))
		{
			rad3.setVisibility(View.VISIBLE);
			rad3.setText("C."+questions.getOption_c());	
		}
		if(!questions.getOption_d().equals(""))
		{
			rad4.setVisibility(View.VISIBLE);
			rad4.setText("D."+questions.getOption_d());	
		}
   		}
   	}
	public void showAnswer() {		  
		 // The stored letter is upper-cased for display, for example "b" becomes "B", followed by
		 // the explanation on a new line.
		 textView1.setText("答案："+list.get(num).getAnswer().toUpperCase() + "\n" +"解释："+list.get(num).getExplain());
	  }
	public void rollBack()
	{
		ImageView imageView = (ImageView)findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
        	    // Opens FavoriteActivity with the same "type" but leaves this activity on the back
        	    // stack.
        	    intent.putExtra("type", ben);
        	    intent.setClass(FavoriteViewActivity.this, FavoriteActivity.class);
        	    startActivity(intent);
				}
			});
	}
	public void changeTitle()
	{
		// One-based position for the title; num 0 of 3 favorites shows (1/3).
		int i=num + 1;
		TextView textView = (TextView)findViewById(R.id.text);
		textView.setText("收藏练习"+"   "+"第"+zhang+"章"+"   "+"("+i+"/"+list.size()+")");		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Finishes this activity and reopens FavoriteActivity with the same "type";
    		// super.onKeyDown still runs for the back key afterwards.
    		finish();
    		Intent intent = new Intent();
    	    intent.putExtra("type", ben);
    		intent.setClass(this, FavoriteActivity.class);
    		startActivity(intent);
    	}
		return super.onKeyDown(keyCode, event);
	}
}

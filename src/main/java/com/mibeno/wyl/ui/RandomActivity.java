/*
 * Runs a quiz screen that shows questions picked at random from an exam list, which onCreate loads
 * once using the intent's "type" extra. show() picks an entry and stores it in the shared num and
 * questions fields, which the answer listener, the menu buttons and showAnswer all read
 * afterwards. If the chosen option matches the stored lowercase answer letter, another random
 * question is drawn. A wrong choice reveals the answer and explanation and records an error
 * through DBManager. Horizontal flings and the first and fourth menu buttons also draw a new
 * question, so the same question can come up again.
 */
package com.mibeno.wyl.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.ArrayList;
import java.util.Random;

public class RandomActivity extends Activity implements GestureDetector.OnGestureListener {

	private TextView textView;
	private ImageView imageView;
	protected TextView textView1;
	protected TextView textView2;
	/**
	 * Index into list of the question on screen. show() sets it and showAnswer() reads it, so the
	 * answer shown belongs to the displayed question.
	 */
	private int num = 0;
	private ArrayList<Questions> list;
	/**
	 * Current question, read by the favourite button and the answer listener.
	 */
	private Questions questions;
	private String ben = null;
	private RadioGroup answerGroup;
	private RadioGroup menuGroup;
	private RadioButton rad1;
	private RadioButton rad2;
	private RadioButton rad3;
	private RadioButton rad4;
	private RadioButton radio1;
	private RadioButton radio2;
	private RadioButton radio3;
	private RadioButton radio4;
	private GestureDetector mGestureDetector; 

	@Override
	public void onCreate(Bundle savedInstanceState) {// 界面置于的状态信息就储存到bundle里
		super.onCreate(savedInstanceState);// 使用父类的onCreate方法
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.random_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The activity itself receives the gesture callbacks below, and the detector only sees the
		// events passed to it in dispatchTouchEvent.
		mGestureDetector=new GestureDetector(this); 
		// 滑动
		textView1 = (TextView) findViewById(R.id.txtanswer);
		textView1.setTextColor(Color.BLACK);
		Intent intent = this.getIntent();
		ben = intent.getStringExtra("type");
		// The list must hold at least one question, because show() picks an index with
		// nextInt(list.size()) and a zero bound throws.
		list = DBManager.getExam(ben, this);
		rollBack();
		// The listeners must be set up before show(), because show() calls
		// answerGroup.clearCheck() and answerGroup is only assigned in checkRadioButton.
		checkRadioButton(); 
		checkMenu();
		show();

	}

	@Override 
	public boolean dispatchTouchEvent( MotionEvent ev){ 
	    // 必须要有ScrollView 
	    ScrollView scroll=(ScrollView)findViewById(R.id.scroll); 
	    // Every event goes to the detector before normal dispatch, so a fling is noticed even when
	    // a child view such as the ScrollView consumes the touch.
	    mGestureDetector.onTouchEvent( ev  ); 
	    scroll.onTouchEvent(ev); 
	    return super.dispatchTouchEvent(ev); 
	} 
@Override 
public boolean onDown(MotionEvent e) { 
    return false; 
} 
 
@Override 
public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, 
        float velocityY) { 
		// A fling counts only when the finger travels more than 100 pixels horizontally, e.g. from
		// x=300 to x=150 gives 150 and takes the second branch. Both directions draw a new random
		// question. Shorter flings return false, so they are not treated as handled.
		if (e2.getX() - e1.getX() > 100) { 
		    show();
		} else if (e1.getX() - e2.getX() > 100) { 
			show();
		} else { 
			return false; 
		} 

		return true;
} 
 
@Override 
public void onLongPress(MotionEvent e) { 
} 
 
@Override 
public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, 
        float distanceY) { 
    return false; 
} 
 
@Override 
public void onShowPress(MotionEvent e) { 
 
} 
 
@Override 
public boolean onSingleTapUp(MotionEvent e) { 
    return false; 
} 

	public void checkMenu() {
		menuGroup = (RadioGroup) findViewById(R.id.radio);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);
		// The first and fourth menu buttons do the same thing: draw another random question.
		radio1.setOnClickListener(new View.OnClickListener() {// 监听处理
					public void onClick(View v) {
						show();
					}
				});
		radio2.setOnClickListener(new View.OnClickListener() {// 监听处理
					// 查看答案
					public void onClick(View v) {

						showAnswer();

					}
				});
		radio3.setOnClickListener(new View.OnClickListener() {// 监听处理
					// 收藏
					public void onClick(View v) {
						// Saves the shown question as a favourite by its id and chapter, then
						// confirms with a short toast.
						DBManager.setFavorite(questions.get_id(),
								questions.getChapter_id(), RandomActivity.this);
						Toast.makeText(getApplicationContext(), "收藏成功",
								Toast.LENGTH_SHORT).show();
					}
				});
		radio4.setOnClickListener(new View.OnClickListener() {// 监听处理
					// 下一题
					public void onClick(View v) {
						show();
					}
				});
	}

	public void checkRadioButton() {
		answerGroup = (RadioGroup) findViewById(R.id.rad);
		// Selecting an option compares its letter with the stored answer, so answers must be
		// stored as lowercase "a" to "d" to ever match. show() calls clearCheck(), which fires
		// this listener again with -1; that id matches no case, so nothing happens.
		answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.first:
					if (questions.getAnswer().equals("a")) {
						show();
					} else {
						// A wrong choice leaves the question on screen, shows its answer and
						// explanation, and records it as an error.
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								RandomActivity.this);
					}
					break;
				case R.id.second:
					if (questions.getAnswer().equals("b")) {
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								RandomActivity.this);
					}
					break;
				case R.id.third:
					if (questions.getAnswer().equals("c")) {
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								RandomActivity.this);
					}
					break;
				case R.id.fourth:
					if (questions.getAnswer().equals("d")) {
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(), questions
								.getChapter_id(), RandomActivity.this);
					}
					break;
				}
			}
		});
	}

	public void show() {
		// Resets the previous selection and the answer text before the next question is drawn.
		answerGroup.clearCheck();
		textView1.setText("");
		Random random = new Random();
		// Picks a uniform index from 0 to size-1, e.g. with 50 questions nextInt(50) yields 0 to
		// 49. Each pick is independent, so repeats are possible.
		num = random.nextInt(list.size());
		questions = list.get(num);
		textView = (TextView) findViewById(R.id.txt);
		// All four option buttons are hidden first, and only those the question needs are shown
		// again below.
		rad1 = (RadioButton) findViewById(R.id.first);
		rad1.setVisibility(View.GONE);
		rad2 = (RadioButton) findViewById(R.id.second);
		rad2.setVisibility(View.GONE);
		rad3 = (RadioButton) findViewById(R.id.third);
		rad3.setVisibility(View.GONE);
		rad4 = (RadioButton) findViewById(R.id.fourth);
		rad4.setVisibility(View.GONE);
		textView.setText(Integer.toString(list.get(num).get_id()) + "."
				+ questions.getQuestion());
		imageView = (ImageView) findViewById(R.id.image);
		imageView.setVisibility(View.GONE);
		// An empty photo string means the question has no image; otherwise the bitmap is looked up
		// by the question's id and chapter.
		if (!questions.getPhoto().equals("")) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(DBManager.getImageFromAssetsFile(questions.get_id(), questions.getChapter_id(), this));
		}
		// Empty A and B texts mark a true/false question, so these buttons fall back to fixed
		// correct/wrong labels, while C and D stay hidden when empty.
		if (!questions.getOption_a().equals("")) {
			rad1.setVisibility(View.VISIBLE);
			rad1.setText("A." + questions.getOption_a());
		} else {
			rad1.setVisibility(View.VISIBLE);
			rad1.setText("A.正确");
		}
		if (!questions.getOption_b().equals("")) {
			rad2.setVisibility(View.VISIBLE);
			rad2.setText("B." + questions.getOption_b());
		} else {
			rad2.setVisibility(View.VISIBLE);
			rad2.setText("B.错误");
		}
		if (!questions.getOption_c().equals("")) {
			rad3.setVisibility(View.VISIBLE);
			rad3.setText("C." + questions.getOption_c());
		}
		if (!questions.getOption_d().equals("")) {
			rad4.setVisibility(View.VISIBLE);
			rad4.setText("D." + questions.getOption_d());
		}
	}

	public void showAnswer() {
		// Reads list.get(num), the same entry show() put in questions, and shows the lowercase
		// answer letter in uppercase.
		textView1.setText("答案：" + list.get(num).getAnswer().toUpperCase()
				+ "\n解析：" + list.get(num).getExplain());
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

	public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键关闭界面
		// Back closes this screen without saving any position.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Runs a practice screen over the questions that DBManager.getError returns for the chapter number
 * zhang and the string ben, both read from the launching intent. The field num indexes the current
 * question. Every redraw goes through show(), which reloads the list, wraps num into range,
 * finishes when nothing is left, and renders the question, image and options. Horizontal flings
 * and the prev/next menu buttons move num. A wrong option pick reveals the answer and records it
 * through DBManager.setError, while a right one advances. Leaving, by the back image or the back
 * key, restarts FaultListActivity with ben passed as "type".
 */
package com.mibeno.wyl.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.mibeno.wyl.database.DBManager;
import com.mibeno.wyl.domain.Questions;

import java.util.ArrayList;

public class FaultTitleActivity extends TabActivity implements
		OnGestureListener {

	protected TextView textView1;
	private RadioGroup group;
	private RadioGroup group1;
	private RadioButton radio1;
	private RadioButton radio2;
	private RadioButton radio3;
	private RadioButton radio4;
	private RadioButton radio5;
	private RadioButton rad1;
	private RadioButton rad2;
	private RadioButton rad3;
	private RadioButton rad4;

	private Questions questions;
	private TextView textView;
	private ImageView imageView;
	protected TextView textView2;
	/**
	 * Zero-based position in list. It may briefly go out of range after a step, and show() wraps
	 * it back before any list.get call there.
	 */
	private int num = 0;
	private int Max;
	private int zhang = 0;
	private ArrayList<Questions> list;
	private String ben = null;
	private GestureDetector mGestureDetector;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fault_view);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Order matters: textView1 and the listener on group1 (from checkRadioButton) must exist
		// before show() runs, because show() clears both.
		mGestureDetector = new GestureDetector(this);
		textView1 = (TextView) findViewById(R.id.txtanswer);
        Intent intent=getIntent();
        zhang=intent.getIntExtra("zhang", 0);
        ben=intent.getStringExtra("ben");
		list = DBManager.getError(zhang, ben, this);
		checkRadioButton();
		rollBack();
		checkMenu();
		show();
	}

	/**
	 * Each event goes to the gesture detector and the scroll view before normal dispatch, so
	 * flings are seen even when they start over scrolling content.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
		mGestureDetector.onTouchEvent(ev);
		scroll.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
    //触摸事件的处理
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal travel over 100 px counts. For example, down at x=50 and up at x=200
		// gives 150, a rightward swipe, which steps back; a 90 px swipe returns false and changes
		// nothing.
		boolean returnVal = false;
		if (e2.getX() - e1.getX() > 100) {
			num--;
			show();
			returnVal = true;
		} else if (e1.getX() - e2.getX() > 100) {
			num++;
			show();
			returnVal = true;
		}
		return returnVal;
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

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

    //菜单
	public void checkMenu() {
		group = (RadioGroup) findViewById(R.id.radio);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);
		radio5 = (RadioButton) findViewById(R.id.radio5);
		radio1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stepping below zero is allowed here; show() turns -1 into the last index.
				num = num - 1;
				show();
			}
		});
		radio2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showAnswer();
			}

		});
		radio3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT)
						.show();
				// Favorites the question currently displayed, identified by its id and chapter id.
				DBManager.setFavorite(list.get(num).get_id(), list.get(num).getChapter_id(), FaultTitleActivity.this);
			}

		});
		radio4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				num = num + 1;
				show();
			}

		});
		radio5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// After the delete, show() reloads the shorter list with num unchanged, so the
				// following question moves into this slot. If num now equals the size it wraps to
				// 0, and if the list is empty the screen finishes.
				DBManager.deleteError(list.get(num).get_id(), list.get(num)
						.getChapter_id(), FaultTitleActivity.this);
				show();
			}

		});
	}

    //答案
	public void checkRadioButton() {
		group1 = (RadioGroup) findViewById(R.id.rad);
		// Android's clearCheck, called in show(), fires this listener with -1, which matches no
		// case, so a reset does not count as an answer.
		group1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.first:
					// Stored answers are compared as lowercase letters a to d, one per option
					// button. A correct pick advances and redraws (clearing the check), and a
					// wrong one shows the answer and writes the question to the error table again.
					if (questions.getAnswer().equals("a")) {
						num = num + 1;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								FaultTitleActivity.this);
					}
					break;
				case R.id.second:
					if (questions.getAnswer().equals("b")) {
						num = num + 1;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								FaultTitleActivity.this);
					}
					break;
				case R.id.third:
					if (questions.getAnswer().equals("c")) {
						num = num + 1;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								FaultTitleActivity.this);
					}
					break;
				case R.id.fourth:
					if (questions.getAnswer().equals("d")) {
						num = num + 1;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								FaultTitleActivity.this);
					}
					break;
				}
			}
		});
	}

    //显示题目界面
	public void show() {
		group1.clearCheck();
		textView1.setText("");
		// The list is re-queried on each redraw so deletions made from the menu are reflected
		// immediately.
		list = DBManager.getError(zhang, ben, this);
		// Wraps both ways: with 5 questions, num 5 becomes 0 and num -1 becomes 4. With 0
		// questions, num becomes 0 and the activity finishes below.
		if (num >= list.size()) {
			num = 0;
		}
		if (num < 0) {
			num = list.size() - 1;
		}
		if (list.size() == 0) {
			finish();
		} else {
			changeTitle();
			questions = list.get(num);
			textView = (TextView) findViewById(R.id.txt);
			rad1 = (RadioButton) findViewById(R.id.first);
			// All four options are hidden first, so an option left empty on this question does not
			// keep text from the previous one.
			rad1.setVisibility(View.GONE);
			rad2 = (RadioButton) findViewById(R.id.second);
			rad2.setVisibility(View.GONE);
			rad3 = (RadioButton) findViewById(R.id.third);
			rad3.setVisibility(View.GONE);
			rad4 = (RadioButton) findViewById(R.id.fourth);
			rad4.setVisibility(View.GONE);
			// The prefix is the question's database id, not its position in the list.
			textView.setText(Integer.toString(list.get(num).get_id()) + "."
					+ questions.getQuestion());
			imageView = (ImageView) findViewById(R.id.image);
			imageView.setVisibility(View.GONE);
			if (!questions.getPhoto().equals("")) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(DBManager.getImageFromAssetsFile(
						questions.get_id(), questions.getChapter_id(), this));
			}
			// A and B are always shown, and an empty option text falls back to fixed true/false
			// labels. C and D appear only when they have text.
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
	}

	public void showAnswer() {
		// The answer letter is shown uppercased together with the explanation; show() blanks this
		// text on the next redraw.
		textView1.setText("答案：" + list.get(num).getAnswer().toUpperCase()
				+ "\n解释：" + list.get(num).getExplain());
	}

	public void rollBack() {
		ImageView imgback = (ImageView) findViewById(R.id.imgback);
		imgback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent();
				intent.putExtra("type", ben);
				intent.setClass(FaultTitleActivity.this, FaultListActivity.class);
				startActivity(intent);
			}
		});
	}

	public void changeTitle() {
		// Converts to one-based for display, so num 2 in a list of 7 reads "(3/7)".
		int number = num + 1;
		TextView tvTitle = (TextView) findViewById(R.id.text);
		tvTitle.setText("错题练习   第" + zhang + "章   (" + number + "/"
				+ list.size() + ")");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Does the same as the back image, then still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent();
			intent.putExtra("type", ben);
			intent.setClass(FaultTitleActivity.this, FaultListActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
}

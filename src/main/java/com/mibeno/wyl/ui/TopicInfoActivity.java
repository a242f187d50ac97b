/*
 * Steps through one chapter's questions in order, starting from a position saved in the database
 * and saving the position again on exit. The "zhang" chapter number and the "ben" extra select the
 * question list, which show() reloads from DBManager on every call before wrapping num into range.
 * Flings, menu buttons and correct answers change num and then call show(), which refreshes the
 * title, question, image and options. Wrong answers reveal the explanation and record an error.
 * Positions are stored 1-based: onCreate subtracts one from getNum and changeZhang adds one back.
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

public class TopicInfoActivity extends Activity implements GestureDetector.OnGestureListener {

	private TextView textView;
	private ImageView imageView;
	protected TextView textView1;
	protected TextView textView2;
	/**
	 * Zero-based position in list. It can briefly reach -1 or list.size() before show() wraps it
	 * back into range.
	 */
	private int num = 0;
	/**
	 * Chapter number, used for every database lookup and in the title.
	 */
	private int zhang = 0;
	private ArrayList<Questions> list;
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
		setContentView(R.layout.topic_frame);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mGestureDetector=new GestureDetector(this); 
		// 滑动
		textView1 = (TextView) findViewById(R.id.txtanswer);
		textView1.setTextColor(Color.BLACK);
		Intent intent = this.getIntent();
		zhang = intent.getIntExtra("zhang", 0);
		ben = intent.getStringExtra("ben");
		 // The saved position is 1-based, e.g. a stored 5 gives num 4, which is shown as question
		 // 5. A stored 0 gives -1, which show() wraps to the last question.
		 num = DBManager.getNum(zhang, TopicInfoActivity.this) - 1;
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
	    // Every event goes to the detector before normal dispatch, so a fling is seen even when
	    // the ScrollView consumes the touch.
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
		// A swipe to the right of more than 100 pixels goes back one question, and a swipe to the
		// left goes forward. show() wraps past either end, and shorter flings are not handled.
		if (e2.getX() - e1.getX() > 100) { 
		    num--;
		    show();
		} else if (e1.getX() - e2.getX() > 100) { 
			num++;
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
		radio1.setOnClickListener(new View.OnClickListener() {// 监听处理
					// 上一题
					public void onClick(View v) {
						// Goes to the previous question; show() wraps -1 to the last one.
						num--;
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
						// confirms with a toast.
						DBManager.setFavorite(questions.get_id(),
								questions.getChapter_id(),
								TopicInfoActivity.this);
						Toast.makeText(getApplicationContext(), "收藏成功",
								Toast.LENGTH_SHORT).show();
					}
				});
		radio4.setOnClickListener(new View.OnClickListener() {// 监听处理
					// 下一题
					public void onClick(View v) {
						num++;
						show();
					}
				});
	}

	public void checkRadioButton() {
		answerGroup = (RadioGroup) findViewById(R.id.rad);
		// The option's letter is compared with the stored lowercase answer. The clearCheck() call
		// in show() fires this listener with -1, which matches no case and does nothing.
		answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.first:
					if (questions.getAnswer().equals("a")) {
						// A correct choice moves to the next question, wrapping to the first after
						// the last.
						num++;
						show();
					} else {
						// A wrong choice keeps the question on screen, shows the answer, and
						// records the error.
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								TopicInfoActivity.this);
					}
					break;
				case R.id.second:
					if (questions.getAnswer().equals("b")) {
						num++;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								TopicInfoActivity.this);
					}
					break;
				case R.id.third:
					if (questions.getAnswer().equals("c")) {
						num++;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(),
								questions.getChapter_id(),
								TopicInfoActivity.this);
					}
					break;
				case R.id.fourth:
					if (questions.getAnswer().equals("d")) {
						num++;
						show();
					} else {
						showAnswer();
						DBManager.setError(questions.get_id(), questions
								.getChapter_id(), TopicInfoActivity.this);
					}
					break;
				}
			}
		});
	}

	public void show() {
		answerGroup.clearCheck();
		textView1.setText("");
		// The list is read again from the database on every call, so num is checked against its
		// current size, e.g. with 20 questions num 20 becomes 0 and -1 becomes 19. The list must
		// not be empty, since list.get(num) follows.
		list = DBManager.getQuestion(zhang, ben, TopicInfoActivity.this);
		if (num >= list.size()) {
			num = 0;
		}
		if (num < 0) {
			num = list.size()-1;
		}
		// The title reads num and list, so it is updated only after both are settled.
		changeTitle();
		questions = list.get(num);
		textView = (TextView) findViewById(R.id.txt);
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
		if (!questions.getPhoto().equals("")) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(DBManager.getImageFromAssetsFile(questions.get_id(), questions.getChapter_id(), this));
		}
		// Empty A and B texts mark a true/false question and get fixed correct/wrong labels, while
		// C and D stay hidden when empty.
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
		// Reads list.get(num), the same entry show() put in questions, and shows the answer letter
		// in uppercase.
		textView1.setText("答案：" + list.get(num).getAnswer().toUpperCase()
				+ "\n解析：" + list.get(num).getExplain());
	}

	public void rollBack() {// 返回上一个界面
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new View.OnClickListener() {// 监听处理
					@Override
					public void onClick(View v) {
						// The position is saved before the screen closes, so this chapter resumes
						// here next time.
						changeZhang();
						finish();
					}
				});
	}

	public void changeTitle() {// 更改顶部标题
		// The title shows the 1-based position over the chapter size, e.g. num 4 in a list of 20
		// shows 5/20.
		int number = num + 1;
		TextView textView = (TextView) findViewById(R.id.text);
		textView.setText("章节练习   第" + zhang + "章   (" + number + "/"
				+ list.size() + ")");
	}

	public void changeZhang() {
		// Stores num+1, the same 1-based form that onCreate reads back and then decrements.
		DBManager.setZhang(zhang, num + 1, this);// 提交到数据库中
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键保存进度并关闭界面
		// Uses the same save as the back image, so either way out keeps the position.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			changeZhang();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}

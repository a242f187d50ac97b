/*
 * Runs a timed mock exam of 100 questions drawn at random from the pool that DBManager.getExam
 * returns for the exam type in the intent, and shows one question at a time. The index num moves
 * through swipes, the previous and next buttons, a jump dialog and answer taps, and each move goes
 * through show(), which keeps num within 0 to 99 and redraws. Each answer tap stores the choice
 * with DBManager, records a wrong answer, and moves on. A 45-minute countdown starts from the
 * opening dialog. The result dialog scores the exam through DBManager.checkEqual and stops the
 * clock.
 */
package com.mibeno.wyl.ui;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 模拟考试
 */
public class ExamActivity extends TabActivity implements
		GestureDetector.OnGestureListener {

	/**
	 * list holds the 100 drawn questions this exam shows; list1 is the pool returned for the chosen
	 * type, less the questions already drawn.
	 */
	private ArrayList<Questions> list;
	private ArrayList<Questions> list1;
	private String type;
	/**
	 * Index of the question on screen, 0-based into list; show() pulls it back into 0..99 after
	 * any step moves it out.
	 */
	private int num = 0;
	/**
	 * Set once the result dialog has been opened from radio3; after that any key press leaves the
	 * exam at once.
	 */
	private boolean exit = false;
	/**
	 * Time used so far, recomputed on every tick and read by showResult; both stay 0 if the clock
	 * was never started.
	 */
	protected int usedMinutes;
	protected int usedSeconds;
	private Questions questions;
	private ImageView imageView;
	private GestureDetector mGestureDetector;
	private RadioButton rad1, rad2, rad3, rad4,radio1,radio2,radio3,radio4;
	private RadioGroup group1;
	private TextView text, textView;
	protected TextView textView1, textView2;
	private CountDownTimer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉顶部标题栏
		setContentView(R.layout.exam_frame);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);// 去掉电池栏

		rad1 = (RadioButton) findViewById(R.id.first);
		rad2 = (RadioButton) findViewById(R.id.second);
		rad3 = (RadioButton) findViewById(R.id.third);
		rad4 = (RadioButton) findViewById(R.id.fourth);
		group1 = (RadioGroup) findViewById(R.id.rad);
		this.mGestureDetector = new GestureDetector(this);

		textView1 = (TextView) findViewById(R.id.txtanswer);
		textView1.setTextColor(Color.BLACK);
		textView1.setVisibility(Button.INVISIBLE);// 默认答案隐藏

		type = getIntent().getStringExtra("type");
		// The start dialog opens before the questions are drawn, and the clock waits for its start
		// button, so the drawing below runs while the dialog is up.
		onShow();
		rollBack();
		list1 = DBManager.getExam(type, this);
		list = new ArrayList<Questions>();

		// 从题库中随机抽取100道题
		for (int i = 0; i < 100; i++) {
			Random random = new Random();
			// Draws without replacement: a drawn question leaves list1, so none appears twice. A
			// pool of fewer than 100 makes nextInt throw IllegalArgumentException once it is empty.
			int rand = random.nextInt(list1.size());
			list.add(list1.remove(rand));
		}

		// Shows question 1 first, with num still 0.
		questions = list.get(num);

		// Listeners go on after list and questions are set, because every handler reads them.
		checkRadioButton();// 加入监听
		checkMenu();
		show();
	}

	// 将触摸事件交给手势检测和滚动视图
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ScrollView scroll = (ScrollView) findViewById(R.id.scroll);
		this.mGestureDetector.onTouchEvent(ev);
		scroll.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean returnVal = false;
		// A horizontal move of more than 100 pixels counts as a page turn. Left to right goes back
		// one question, right to left goes forward. For example, e1.x 300 to e2.x 150 gives 150 >
		// 100, so num++. Smaller moves return false.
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
	public boolean onDown(MotionEvent e) {
		return false;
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

	// 下面四个按键.
	public void checkMenu() {
		radio1 = (RadioButton)findViewById(R.id.radio1);
		radio2 = (RadioButton)findViewById(R.id.radio2);
		radio3 = (RadioButton)findViewById(R.id.radio3);
		radio4 = (RadioButton)findViewById(R.id.radio4);
		// Previous button: show() turns a step before the first question back into 0 and shows a
		// toast.
		radio1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				num--;
				show();				
			}			
		});
		radio2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				final EditText editText = new EditText(ExamActivity.this);
				new AlertDialog.Builder(ExamActivity.this)
				.setTitle("跳转到(1-100)")
				.setView(editText)
				.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						int pagenum;
						try {
							// Input is 1-based. Entering 37 sets num 36. Text that is not a number
							// becomes 0, so it fails the range check and only raises the toast.
							pagenum = Integer.valueOf(editText.getText().toString());
						} catch (NumberFormatException e) {
							pagenum = 0;
						}
						if(pagenum<=100&&pagenum>=1)
						{
							num = pagenum-1;
							show();
						}
						else{
							Toast.makeText(ExamActivity.this, "你输入的数字不合法！", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
			}			
		});
		radio3.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Shows the score first and then sets exit, so from here on onKeyDown leaves
				// without asking.
				showResult();		
				exit = true;
			}			
		});
		radio4.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				num++;
				show();				
			}			
		});
	}

	// 监听答案
	public void checkRadioButton() {
		// All four handlers work the same way: store the letter chosen for this question id,
		// record a wrong answer with its chapter when the letter differs from the stored answer,
		// then go to the next question. On question 100, show() keeps num at 99 and shows the
		// last-question toast.
		rad1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DBManager.setChecked("a", questions.get_id(),
						ExamActivity.this);
				if (!questions.getAnswer().equals("a")) {
					DBManager.setError(questions.get_id(),
							questions.getChapter_id(), ExamActivity.this);
				}
				num++;
				show();
			}
		});
		rad2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DBManager.setChecked("b", questions.get_id(),
						ExamActivity.this);
				if (!questions.getAnswer().equals("b")) {
					DBManager.setError(questions.get_id(),
							questions.getChapter_id(), ExamActivity.this);
				}
				num++;
				show();
			}
		});
		rad3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DBManager.setChecked("c", questions.get_id(),
						ExamActivity.this);
				if (!questions.getAnswer().equals("c")) {
					DBManager.setError(questions.get_id(),
							questions.getChapter_id(), ExamActivity.this);
				}
				num++;
				show();
			}
		});
		rad4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DBManager.setChecked("d", questions.get_id(),
						ExamActivity.this);
				if (!questions.getAnswer().equals("d")) {
					DBManager.setError(questions.get_id(),
							questions.getChapter_id(), ExamActivity.this);
				}
				num++;
				show();
			}
		});
	}

	// 显示考试题目
	public void show() {
		// Clears the answer text before clamping; showAnswer then fills it for the clamped num.
		// The text only appears after showResult makes textView1 visible.
		textView1.setText("");
		if (num < 0) {
			Toast.makeText(getApplicationContext(), "已到第一道题", Toast.LENGTH_SHORT)
					.show();
			num = 0;
		}
		if (num > 99) {
			Toast.makeText(getApplicationContext(), "已到最后一道题",
					Toast.LENGTH_SHORT).show();
			num = 99;
		}

		showAnswer();

		// questions must be updated before the option and Check() code below, because the answer
		// handlers and Check() use it.
		questions = list.get(num);

		textView = (TextView) findViewById(R.id.txt);

		// Hides every option first, so C and D stay hidden for questions without them. A and B are
		// always shown, and an empty A or B option becomes the true/false label.
		rad1.setVisibility(RadioButton.GONE);
		rad2.setVisibility(RadioButton.GONE);
		rad3.setVisibility(RadioButton.GONE);
		rad4.setVisibility(RadioButton.GONE);

		textView.setText(Integer.toString(num + 1) + "."
				+ questions.getQuestion());

		imageView = (ImageView) findViewById(R.id.image);
		imageView.setVisibility(ImageView.GONE);

		if (!questions.getPhoto().equals("")) {
			imageView.setVisibility(ImageView.VISIBLE);
			imageView.setImageBitmap(DBManager.getImageFromAssetsFile(
					questions.get_id(), questions.getChapter_id(),
					ExamActivity.this));
		}

		if (!questions.getOption_a().equals("")) {
			rad1.setVisibility(RadioButton.VISIBLE);
			rad1.setText("A." + questions.getOption_a());
		} else {
			rad1.setVisibility(RadioButton.VISIBLE);
			rad1.setText("A." + "正确");
		}
		if (!questions.getOption_b().equals("")) {
			rad2.setVisibility(RadioButton.VISIBLE);
			rad2.setText("B." + questions.getOption_b());
		} else {
			rad2.setVisibility(RadioButton.VISIBLE);
			rad2.setText("B." + "错误");
		}
		if (!questions.getOption_c().equals("")) {
			rad3.setVisibility(RadioButton.VISIBLE);
			rad3.setText("C." + questions.getOption_c());
		}
		if (!questions.getOption_d().equals("")) {
			rad4.setVisibility(RadioButton.VISIBLE);
			rad4.setText("D." + questions.getOption_d());
		}
		// Runs last, so the radio group shows the choice already stored for this question, or no
		// choice.
		Check();
	}

	// 显示答案
	public void showAnswer() {
		textView1.setText("答案：" + list.get(num).getAnswer().toUpperCase()
				+ "\n解析：" + list.get(num).getExplain());
	}

	// 显示倒计时时间
	public void showTime() {
		// 2,700,000 ms is 45 minutes, ticking each second. At 2,634,500 ms left, time is 2634, so
		// the clock shows 43:54, and the used time is 66 s, which is 1 minute 6 seconds.
		timer = new CountDownTimer(2700000, 1000) {
			private int time;
			private int min;
			private int sec;

			@Override
			public void onTick(long millisUntilFinished) {
				time = (int) (millisUntilFinished / 1000);
				min = time / 60;
				sec = time - min * 60;
				text = (TextView) findViewById(R.id.time);
				// Looked up on each tick; onFinish relies on text having been set by an earlier
				// tick.
				text.setText("  00:" + min + ":" + sec);
				// 返回用时
				usedMinutes = (2700 - time) / 60;
				usedSeconds = (2700 - time) % 60;
			}

			@Override
			public void onFinish() {
				text.setText("时间到！");
			}
		};
		timer.start();
	}

	//返回上一页
	public void rollBack() {
		ImageView imageView = (ImageView) findViewById(R.id.imgback);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every exit path except the start dialog's cancel calls DBManager.setCheck before
				// finishing.
				DBManager.setCheck(ExamActivity.this);
				ExamActivity.this.finish();
			}
		});
	}

	//设置所选答案
	public void Check() {
		// Choices are keyed by question id. Any other stored value clears the group.
		String answer = DBManager.getChecked(questions.get_id(), this);
		if (answer.equals("a"))
			group1.check(rad1.getId());
		else if (answer.equals("b"))
			group1.check(rad2.getId());
		else if (answer.equals("c"))
			group1.check(rad3.getId());
		else if (answer.equals("d"))
			group1.check(rad4.getId());
		else
			group1.clearCheck();
	}

	// 重写物理返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnVal = false;
		// After the result has been shown, any key, not only back, finishes the activity.
		if (exit) {
			DBManager.setCheck(ExamActivity.this);
			this.finish();
			returnVal = true;
		} else {
			// The unanswered count shown in the dialog is DBManager.getRemain less 800.
			int unanswered = DBManager.getRemain(ExamActivity.this) - 800;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				new AlertDialog.Builder(ExamActivity.this)
						.setTitle("你还有" + unanswered + "道题没做！")
						.setPositiveButton("确定退出",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									 	DBManager.setCheck(ExamActivity.this);
										ExamActivity.this.finish();
									}
								}).setNegativeButton("继续做题",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).create().show();
				// Consumes the back key so the dialog decides. Other keys fall through to the
				// default handling.
				return true;
			}
			returnVal = super.onKeyDown(keyCode, event);
		}
		return returnVal;
	}
	
	//显示考试成绩
	public void showResult(){		
		// The score comes from DBManager; 90 or more passes. For example, 89 shows the fail text
		// and swaps in the fail image.
		int i = DBManager.checkEqual(ExamActivity.this);
		// Stopping the clock freezes usedMinutes and usedSeconds at the values shown below. The
		// clock never ran if the start dialog was backed out of.
		if (timer != null)
			timer.cancel();
		// Makes the answer and explanation for each question visible for review after scoring.
		textView1.setVisibility(Button.VISIBLE);
		
		final AlertDialog alertDialog = new AlertDialog.Builder(ExamActivity.this).create();
		alertDialog.show();
		Window window = alertDialog.getWindow();			
		window.setContentView(R.layout.scroe_item);
		
		TextView textView_1 = (TextView) window.findViewById(R.id.txt_1);
		TextView textView_2 = (TextView) window.findViewById(R.id.txt_2);
		TextView textView_3 = (TextView) window.findViewById(R.id.txt_3);
		if(i>=90){
			textView_1.setText("恭喜你！合格了！");
		}
		else{
			textView_1.setText("不合格！");
			ImageView img = (ImageView) window.findViewById(R.id.img);
			img.setImageResource(R.drawable.xdead);//不合格时更换图片
		}
		textView_2.setText("成绩:"+i);
		textView_3.setText("用时:"+usedMinutes+"分"+usedSeconds+"秒"); 
		
		Button button_1 = (Button) window.findViewById(R.id.bt_1);
		Button button_2 = (Button) window.findViewById(R.id.bt_2);		
		button_1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
				// Closing the result dialog disables the submit button, so the result cannot be
				// opened again.
				radio3.setClickable(false);
			}			
		});
		button_2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				DBManager.setCheck(ExamActivity.this);
				alertDialog.cancel();
				ExamActivity.this.finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Stops the clock so no tick runs after the activity is gone; timer is null if the exam
		// never started.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	//开始考试
	public void onShow(){
		final AlertDialog alertDialog = new AlertDialog.Builder(ExamActivity.this).create();
		alertDialog.show();
		Window window = alertDialog.getWindow();			
		window.setContentView(R.layout.onshow_frame);
		TextView textView_1 = (TextView) window.findViewById(R.id.text_1);
		// type must be non-null here because equals is called on it. Any value other than "c" or
		// "b" gets the third label.
		if(type.equals("c")){
			textView_1.setText("考试类型：小车类");
		}
		else if(type.equals("b")){
			textView_1.setText("考试类型：货车类");
		}
		else textView_1.setText("考试类型：客车类");
		Button button_1 = (Button) window.findViewById(R.id.bt);
		Button button_2 = (Button) window.findViewById(R.id.bt_2);
		button_1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
				showTime();
			}			
		});
		button_2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
				ExamActivity.this.finish();
			}
		});
	}
}

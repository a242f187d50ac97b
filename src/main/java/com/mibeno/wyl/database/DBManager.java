/*
 * Static data access over a bundled SQLite question bank, whose file is copied out of the app's
 * assets the first time it is needed and then opened from the data directory. Each query or update
 * method first opens the database into the one shared static field. It then runs one statement
 * built by string concatenation, maps the rows into Chapter, Questions or Articles objects or
 * decodes Bitmaps from asset folders, and closes the database again. Per-question state is kept in
 * columns: is_wrong marks the wrong-question list, ref_id marks favorites and is_select holds the
 * mock-exam choice. chapters.com_que holds each chapter's progress count.
 */
package com.mibeno.wyl.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.mibeno.wyl.domain.Articles;
import com.mibeno.wyl.domain.Chapter;
import com.mibeno.wyl.domain.Questions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBManager
{

	/**
	 * Asset folder prefix for article images; getImage and getGesture put it in front of the photo
	 * column value.
	 */
	public static final String AR_PATH = "photo/article/";
	/**
	 * Asset folder prefix for question images, used by getImageFromAssetsFile.
	 */
	public static final String PH_PATH = "photo/question/";
	public static final String PACKAGE_NAME = "com.mibeno.wyl.ui";
	/**
	 * On a device whose data directory is /data, this gives /data/data/com.mibeno.wyl.ui, and the
	 * full file is /data/data/com.mibeno.wyl.ui/jx.db.
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;
	/**
	 * One name serves both the asset that is copied and the file that is opened.
	 */
	public static final String DB_NAME = "jx.db";
	/**
	 * Copy buffer size in bytes; read may fill less than this, so each pass writes only count
	 * bytes.
	 */
	private static final int BUFFER_SIZE = 400000;
	/**
	 * Single shared handle. Every openDatabase(Context) call reassigns it and closeDatabase closes
	 * it, so each public method below relies on opening it just before use.
	 */
	private static SQLiteDatabase database;

	/**
	 * Opens the fixed path DB_PATH/DB_NAME and stores the handle in the static field; if the copy
	 * or open fails with an I/O error, the field is set to null.
	 */
	public static void openDatabase(Context context)
	{
		DBManager.database = DBManager.openDatabase(DB_PATH + "/" + DB_NAME ,context);
	}

	// 首次使用时从 assets 复制数据库文件
	private static SQLiteDatabase openDatabase(String dbfile,Context context)
	{
		// Stays null when an exception is caught, and that null is what the caller stores.
		SQLiteDatabase database = null;
		try
		{
			// Copies only when the file is absent, so later writes to is_wrong, ref_id, is_select
			// and com_que are kept across runs; the asset is copied again only after the file is
			// deleted.
			if (!(new File(dbfile).exists()))
			{
				InputStream is = context.getAssets().open(DB_NAME);

				FileOutputStream fos = new FileOutputStream(dbfile);

				byte[ ] buffer = new byte[BUFFER_SIZE];

				int count = 0;

				// read returns -1 at the end of the stream, and the loop stops on any count that
				// is not above zero.
				while ((count = is.read(buffer)) > 0)
				{
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			}
			// openOrCreateDatabase would create an empty database for a missing file, so the
			// queries find their tables only after the copy above has succeeded.
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			return database;
		} catch (FileNotFoundException e)
		{
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e)
		{
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		return database;
	}

	public static void closeDatabase()
	{
		database.close();
	}

	// 获取考试章节
	public static ArrayList<Chapter> getAllChapter(String class_x,
			Context context)
	{
		ArrayList<Chapter> chapters = null;
		DBManager.openDatabase(context);
		// Inner join of chapters to questions, grouped per chapter, so a chapter with no matching
		// question produces no row. class_x is pasted into the column name: "b" gives
		// chapters.class_b = 1.
		String sql = "select chapters._id,chapters.chapter,chapters.com_que,count(questions._id) from chapters,questions where chapters._id = questions.chapter_id and chapters.class_a = questions.class_a and "
				+ "chapters.class_" + class_x + " = 1 group by chapters._id";
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null)
		{
			chapters = new ArrayList<Chapter>();
			while (cur.moveToNext())
			{
				String ch = cur
						.getString(cur.getColumnIndex("chapter"));// 章节
				int id = cur.getInt(cur.getColumnIndex("_id")); // ID
				// The count has no alias, so it is read by position: 0 _id, 1 chapter, 2 com_que,
				// 3 count.
				int num = cur.getInt(3);// 总题目数
				int com_que = cur.getInt(cur
						.getColumnIndex("com_que"));// 完成的题目数

				Chapter chapter = new Chapter();
				chapter.setmID(id);
				chapter.setmTitle(ch);
				chapter.setmNumber(num);
				chapter.setmFNumber(com_que);
				chapters.add(chapter);
			}
			cur.close();
			DBManager.closeDatabase();
			return chapters;
		}
		return chapters;
	}

	// 获取每章节的题目
	public static ArrayList<Questions> getQuestion(int chapter_id,
			String class_x, Context context)
	{
		DBManager.openDatabase(context);
		// Filters by chapter and by the class flag column, e.g. chapter_id 3 and class_x "a" gives
		// "chapter_id = 3 and class_a = 1".
		String sql = "select * from questions where chapter_id = " + chapter_id
				+ " and class_" + class_x + " = 1";
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null)
		{
			ArrayList<Questions> list = new ArrayList<Questions>();
			while (cur.moveToNext())
			{
				Questions qu = new Questions();
				int id = cur.getInt(cur.getColumnIndex("_id"));
				String ques = cur
						.getString(cur.getColumnIndex("question"));
				String a = cur
						.getString(cur.getColumnIndex("option_a"));
				String b = cur
						.getString(cur.getColumnIndex("option_b"));
				String c = cur
						.getString(cur.getColumnIndex("option_c"));
				String d = cur
						.getString(cur.getColumnIndex("option_d"));
				String answer = cur.getString(cur
						.getColumnIndex("answer"));
				String explain = cur.getString(cur
						.getColumnIndex("explain"));
				String photo = cur.getString(cur
						.getColumnIndex("photo"));

				int is_wrong = cur.getInt(cur
						.getColumnIndex("is_wrong"));

				qu.set_id(id);
				// chapter_id is taken from the argument rather than the row; the WHERE clause
				// makes the two equal.
				qu.setChapter_id(chapter_id);
				qu.setQuestion(ques);
				qu.setOption_a(a);
				qu.setOption_b(b);
				qu.setOption_c(c);
				qu.setOption_d(d);
				qu.setAnswer(answer);
				qu.setExplain(explain);
				qu.setPhoto(photo);
				qu.setIs_wrong(is_wrong);

				list.add(qu);
			}
			cur.close();
			DBManager.closeDatabase();
			return list;
		}
		return null;
	}

	// 获取每个题目对应图片
	public static Bitmap getImageFromAssetsFile(int _id, int chapter_id,
			Context context)
	{
		Bitmap image = null;
		DBManager.openDatabase(context);
		// Expects one row for the _id and chapter_id pair; moveToNext steps onto it and the photo
		// file name is read from it.
		Cursor cur = database.rawQuery("SELECT photo FROM questions WHERE _id=" + _id
				+ " AND chapter_id=" + chapter_id, null);
		AssetManager am = context.getAssets();
		if (cur != null)
		{
			cur.moveToNext();
			String photo = cur.getString(cur
					.getColumnIndex("photo"));
			try
			{
				// The photo value is a file name relative to PH_PATH inside assets; an IOException
				// is caught and leaves image null.
				InputStream is = am.open(PH_PATH + photo);
				// decodeStream returns null for data it cannot decode, so the caller gets null
				// both for a missing image and for an unreadable one.
				image = BitmapFactory.decodeStream(is);
				is.close();

			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		cur.close();
		DBManager.closeDatabase();
		return image;

	}

	public static ArrayList<Articles> getTitle(Context context)
	{
		DBManager.openDatabase(context);
		// Each Articles gets only title and _id, taken from the rows whose parent_id is 1.
		ArrayList<Articles> titles = new ArrayList<Articles>();
		String sql = "select * from articles" + " where parent_id = 1";
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Articles title = new Articles();
				String t = cur.getString(cur.getColumnIndex("title"));
				int id = cur.getInt(cur.getColumnIndex("_id"));
				title.setTitle(t);
				title.set_id(id);
				titles.add(title);
			}
			cur.close();
			DBManager.closeDatabase();
			return titles;
		}
		return null;
	}

	public static ArrayList<Bitmap> getImage(int parent_id, Context context)
	{
		DBManager.openDatabase(context);
		Cursor cur = database.rawQuery("SELECT photo FROM articles WHERE parent_id="
				+ parent_id, null);
		// Images are added in cursor order. A row whose file fails to open is skipped, so the list
		// can be shorter than the row count and its positions can stop matching getInfo's list for
		// the same parent_id.
		ArrayList<Bitmap> traffics = new ArrayList<Bitmap>();
		AssetManager am = context.getAssets();
		if (cur != null)
		{
			while (cur.moveToNext())
			{

				try
				{
					String photo = cur.getString(cur
							.getColumnIndex("photo"));
					InputStream is = am.open(AR_PATH + photo);
					Bitmap image = BitmapFactory.decodeStream(is);
					is.close();
					traffics.add(image);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		cur.close();
		DBManager.closeDatabase();
		return traffics;

	}

	/**
	 * Returns title and content for every article under parent_id, in cursor order; _id and photo
	 * are not copied.
	 */
	public static ArrayList<Articles> getInfo(int parent_id, Context context)
	{

		DBManager.openDatabase(context);
		String sql = "select * from articles" + " where parent_id =" + parent_id;
		Cursor cur = database.rawQuery(sql, null);
		ArrayList<Articles> ar = new ArrayList<Articles>();
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Articles article = new Articles();
				String title = cur.getString(cur.getColumnIndex("title"));
				String content = cur.getString(cur.getColumnIndex("content"));
				article.setTitle(title);
				article.setContent(content);

				ar.add(article);
			}
			cur.close();
			DBManager.closeDatabase();
			return ar;
		}
		return null;

	}

	/**
	 * Runs the same query and decoding as getImage, with the same skipping of rows whose file
	 * fails to open.
	 */
	public static ArrayList<Bitmap> getGesture(int parent_id, Context context)
	{
		DBManager.openDatabase(context);
		Cursor cur = database.rawQuery("SELECT photo FROM articles WHERE parent_id="
				+ parent_id, null);
		ArrayList<Bitmap> gestures = new ArrayList<Bitmap>();
		AssetManager am = context.getAssets();
		if (cur != null)
		{
			while (cur.moveToNext())
			{

				try
				{
					String photo = cur.getString(cur
							.getColumnIndex("photo"));
					InputStream is = am.open(AR_PATH + photo);
					Bitmap image = BitmapFactory.decodeStream(is);
					is.close();
					gestures.add(image);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		cur.close();
		DBManager.closeDatabase();
		return gestures;

	}

	public static void setError(int _id, int chapter_id, Context context)
	{
		DBManager.openDatabase(context);
		// is_wrong = 1 puts the question in the wrong-question lists (getEChapter, getError). Both
		// _id and chapter_id must match.
		String sql = "update questions set is_wrong = 1 where _id =" + _id
				+ " and chapter_id =" + chapter_id;
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	/**
	 * Wrong-question list for one chapter and class flag; is_wrong is not copied into the objects,
	 * since the filter makes it 1 for every row.
	 */
	public static ArrayList<Questions> getError(int chapter_id, String class_x,
			Context context)
	{
		DBManager.openDatabase(context);
		// Example: chapter_id 2 and class_x "c" build "select * from questions where is_wrong = 1
		// and chapter_id =2 and class_c=1".
		String sql = "select * from questions where is_wrong = 1" + " and chapter_id ="
				+ chapter_id + " and " + "class_" + class_x + "=1";
		Cursor cur = database.rawQuery(sql, null);
		ArrayList<Questions> Equestions = new ArrayList<Questions>();
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Questions qu = new Questions();
				int _id = cur.getInt(cur.getColumnIndex("_id"));
				String ques = cur.getString(cur.getColumnIndex("question"));
				String a = cur.getString(cur.getColumnIndex("option_a"));
				String b = cur.getString(cur.getColumnIndex("option_b"));
				String c = cur.getString(cur.getColumnIndex("option_c"));
				String d = cur.getString(cur.getColumnIndex("option_d"));
				String answer = cur.getString(cur
						.getColumnIndex("answer"));
				String explain = cur.getString(cur
						.getColumnIndex("explain"));
				String photo = cur.getString(cur.getColumnIndex("photo"));

				qu.set_id(_id);
				qu.setChapter_id(chapter_id);
				qu.setQuestion(ques);
				qu.setOption_a(a);
				qu.setOption_b(b);
				qu.setOption_c(c);
				qu.setOption_d(d);
				qu.setAnswer(answer);
				qu.setExplain(explain);
				qu.setPhoto(photo);
				Equestions.add(qu);
			}
			cur.close();
			DBManager.closeDatabase();
			return Equestions;
		}
		return null;
	}

	// 获取模拟考试
	public static ArrayList<Questions> getExam(String class_x, Context context)
	{
		// Loads every question flagged for the class, across all chapters, for a mock exam.
		DBManager.openDatabase(context);
		// Only "a", "b" and "c" are matched below; any other value leaves sql as the empty string.
		String sql = "";
		if (class_x.equals("a"))
		{
			sql = "select * from questions where class_a = 1";
		} else if (class_x.equals("b"))
		{
			sql = "select * from questions where class_b = 1";
		} else if (class_x.equals("c"))
		{
			sql = "select * from questions where class_c = 1";
		}

		Cursor cur = database.rawQuery(sql, null);
		// Total row count, which setNum stores in every question so that each item carries the
		// exam size.
		int length = cur.getCount();
		ArrayList<Questions> questions = new ArrayList<Questions>();
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Questions qu = new Questions();
				int _id = cur.getInt(cur.getColumnIndex("_id"));
				// Unlike the per-chapter loaders, this reads chapter_id from the row, because the
				// exam spans chapters.
				int chapter_id = cur.getInt(cur
						.getColumnIndex("chapter_id"));
				String ques = cur.getString(cur.getColumnIndex("question"));
				String a = cur.getString(cur.getColumnIndex("option_a"));
				String b = cur.getString(cur.getColumnIndex("option_b"));
				String c = cur.getString(cur.getColumnIndex("option_c"));
				String d = cur.getString(cur.getColumnIndex("option_d"));
				String answer = cur.getString(cur
						.getColumnIndex("answer"));
				String explain = cur.getString(cur
						.getColumnIndex("explain"));
				String photo = cur.getString(cur.getColumnIndex("photo"));

				qu.set_id(_id);
				qu.setNum(length);
				qu.setChapter_id(chapter_id);
				qu.setQuestion(ques);
				qu.setOption_a(a);
				qu.setOption_b(b);
				qu.setOption_c(c);
				qu.setOption_d(d);
				qu.setAnswer(answer);
				qu.setExplain(explain);
				qu.setPhoto(photo);
				questions.add(qu);
			}
			cur.close();
			DBManager.closeDatabase();
			return questions;
		}
		return null;
	}

	/**
	 * Reverses setError: setting is_wrong back to 0 removes the question from getEChapter and
	 * getError.
	 */
	public static void deleteError(int _id, int chapter_id, Context context)
	{
		DBManager.openDatabase(context);
		String sql = "update questions set is_wrong = 0 where _id =" + _id
				+ " and chapter_id =" + chapter_id;
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	public static void setFavorite(int _id, int chapter_id, Context context)
	{
		DBManager.openDatabase(context);
		// A ref_id of 0 marks a favorite. getFChapter and getFavorite select on exactly this
		// value.
		String sql = "update questions set ref_id = 0 where _id =" + _id
				+ " and chapter_id =" + chapter_id;
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	/**
	 * Reverses setFavorite by writing the question's own _id into ref_id, so ref_id is 0 only for
	 * favorites as long as no question has _id 0.
	 */
	public static void deleteFavorite(int _id, int chapter_id, Context context)
	{
		DBManager.openDatabase(context);
		String sql = "update questions set ref_id =" + _id + " where _id =" + _id
				+ " and chapter_id =" + chapter_id;
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	public static ArrayList<Chapter> getEChapter(String class_x, Context context)
	{
		ArrayList<Chapter> chapters = null;
		DBManager.openDatabase(context);
		// Like getAllChapter, but counts only wrong questions, and chapters without any drop out
		// of the join. The count sits at index 2 here because com_que is not selected.
		String sql ="select chapters._id,chapters.chapter,count(questions._id) from chapters,questions where chapters._id = questions.chapter_id and "
				+ "chapters.class_a = questions.class_a and chapters.class_"
				+ class_x + " = 1 and questions.is_wrong = 1 group by chapters._id";
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null)
		{
			chapters = new ArrayList<Chapter>();
			while (cur.moveToNext())
			{
				String ch = cur
						.getString(cur.getColumnIndex("chapter"));// 章节
				int id = cur.getInt(cur.getColumnIndex("_id")); // ID
				int num = cur.getInt(2);// 错题数

				Chapter chapter = new Chapter();
				chapter.setmID(id);
				chapter.setmTitle(ch);
				chapter.setmNumber(num);

				chapters.add(chapter);
			}
			cur.close();
			DBManager.closeDatabase();
			return chapters;
		}
		return chapters;
	}

	public static ArrayList<Chapter> getFChapter(String class_x, Context context)
	{
		ArrayList<Chapter> chapters = null;
		DBManager.openDatabase(context);
		// Same as getEChapter with ref_id = 0 as the filter, so each count is the number of
		// favorites in that chapter.
		String sql ="select chapters._id,chapters.chapter,count(questions._id) from chapters,questions where chapters._id = questions.chapter_id and "
				+ "chapters.class_a = questions.class_a and chapters.class_"
				+ class_x + " = 1 and " + "questions.ref_id = 0 group by chapters._id";
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null)
		{
			chapters = new ArrayList<Chapter>();
			while (cur.moveToNext())
			{
				String ch = cur
						.getString(cur.getColumnIndex("chapter"));// 章节
				int id = cur.getInt(cur.getColumnIndex("_id")); // ID
				int num = cur.getInt(2);// 收藏题数

				Chapter chapter = new Chapter();
				chapter.setmID(id);
				chapter.setmTitle(ch);
				chapter.setmNumber(num);

				chapters.add(chapter);
			}
			cur.close();
			DBManager.closeDatabase();
			return chapters;
		}
		return chapters;
	}

	public static ArrayList<Questions> getFavorite(int chapter_id,
			String class_x, Context context)
	{
		DBManager.openDatabase(context);
		// The class filter is the bare column name, e.g. class_x "a" appends "and class_a". SQLite
		// then keeps the rows whose class_a value counts as true, meaning non-zero.
		String sql = "select * from questions where ref_id = 0" + " and chapter_id ="
				+ chapter_id + " and " + "class_" + class_x;
		Cursor cur = database.rawQuery(sql, null);
		ArrayList<Questions> Equestions = new ArrayList<Questions>();
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Questions qu = new Questions();
				int _id = cur.getInt(cur.getColumnIndex("_id"));
				String ques = cur.getString(cur.getColumnIndex("question"));
				String a = cur.getString(cur.getColumnIndex("option_a"));
				String b = cur.getString(cur.getColumnIndex("option_b"));
				String c = cur.getString(cur.getColumnIndex("option_c"));
				String d = cur.getString(cur.getColumnIndex("option_d"));
				String answer = cur.getString(cur
						.getColumnIndex("answer"));
				String explain = cur.getString(cur
						.getColumnIndex("explain"));
				String photo = cur.getString(cur.getColumnIndex("photo"));

				qu.set_id(_id);
				qu.setChapter_id(chapter_id);
				qu.setQuestion(ques);
				qu.setOption_a(a);
				qu.setOption_b(b);
				qu.setOption_c(c);
				qu.setOption_d(d);
				qu.setAnswer(answer);
				qu.setExplain(explain);
				qu.setPhoto(photo);
				Equestions.add(qu);
			}
			cur.close();
			DBManager.closeDatabase();
			return Equestions;
		}
		return null;
	}

	/**
	 * Writes the text 'true' into is_select; deleteSelect clears exactly those rows.
	 */
	public static void setSelect(int _id, Context context)
	{
		DBManager.openDatabase(context);
		String sql = "update questions set is_select = 'true' where _id =" + _id;
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	public static void deleteSelect(Context context)
	{
		DBManager.openDatabase(context);
		// This clears only rows that setSelect marked 'true'. Rows holding 'e' or an answer letter
		// are left as they are.
		String sql = "update questions set is_select = '' where is_select =" + "'true'";
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	/**
	 * Stores the completed-question count that getAllChapter reads as com_que; the new value
	 * replaces the old one rather than adding to it.
	 */
	public static void setZhang(int _id, int com_que, Context context)
	{
		DBManager.openDatabase(context);
		String sql = "update chapters set com_que = " + com_que + " where _id=" + _id;
		database.execSQL(sql);
		DBManager.closeDatabase();

	}

	/**
	 * Reads com_que back for one chapter; the row must exist, because the cursor is read without
	 * checking the result of moveToNext.
	 */
	public static int getNum(int _id, Context context)
	{
		DBManager.openDatabase(context);
		int temp;
		String sql = "select com_que from chapters where _id=" + _id;
		Cursor cur = database.rawQuery(sql, null);
		cur.moveToNext();
		temp = cur.getInt(cur.getColumnIndex("com_que"));
		cur.close();
		DBManager.closeDatabase();
		return temp;
	}

	/**
	 * Binds the chosen answer as a parameter, so any string, quotes included, is stored as
	 * written; checkEqual later compares this value with answer.
	 */
	public static void setChecked(String checked, int id, Context context)
	{

		DBManager.openDatabase(context);
		String sql = "update questions set is_select = ? where _id=" + id;
		database.execSQL(sql, new Object[] { checked });

		DBManager.closeDatabase();
	}

	/**
	 * Returns is_select for one question, which is 'e' after setCheck or whatever setChecked last
	 * wrote; the row must exist.
	 */
	public static String getChecked(int _id, Context context)
	{
		DBManager.openDatabase(context);
		String temp;
		String sql = "select is_select from questions where _id=" + _id;
		Cursor cur = database.rawQuery(sql, null);
		cur.moveToNext();
		temp = cur.getString(cur.getColumnIndex("is_select"));
		cur.close();
		DBManager.closeDatabase();
		return temp;
	}

	/**
	 * Resets is_select to 'e' on every question of every class, so getRemain afterwards counts the
	 * whole table.
	 */
	public static void setCheck(Context context)
	{
		DBManager.openDatabase(context);
		String sql = "update questions set is_select = 'e'";
		database.execSQL(sql);
		DBManager.closeDatabase();
	}

	/**
	 * Counts rows in the whole table whose stored choice equals answer exactly. If 73 of 100
	 * questions hold a choice equal to their answer, it returns 73.
	 */
	public static int checkEqual(Context context)
	{
		int count;
		DBManager.openDatabase(context);
		String sql = "select count(_id) from questions where questions.answer="
				+ "questions.is_select";
		Cursor cur = database.rawQuery(sql, null);
		cur.moveToNext();
		count = cur.getInt(0);
		cur.close();
		DBManager.closeDatabase();
		return count;

	}

	/**
	 * Returns title, photo file name and content for each article under parent_id. Unlike getImage
	 * it decodes no images, so the caller must join AR_PATH and the photo name itself.
	 */
	public static ArrayList<Articles> getPhoto(int parent_id, Context context)
	{
		DBManager.openDatabase(context);
		Cursor cur = database.rawQuery("SELECT title,photo,content FROM articles WHERE parent_id="
				+ parent_id, null);
		ArrayList<Articles> list = new ArrayList<Articles>();
		if (cur != null)
		{
			while (cur.moveToNext())
			{
				Articles articles = new Articles();
				String photo = cur.getString(cur
						.getColumnIndex("photo"));
				String title = cur.getString(cur.getColumnIndex("title"));
				String content = cur.getString(cur
						.getColumnIndex("content"));

				articles.setTitle(title);
				articles.setPhoto(photo);
				articles.setContent(content);
				list.add(articles);

			}
		}
		cur.close();
		DBManager.closeDatabase();
		return list;
	}

	/**
	 * Counts questions still holding 'e', meaning none answered since setCheck; after setCheck on
	 * 100 questions and setChecked on 30 distinct ids it returns 70.
	 */
	public static int getRemain(Context context)
	{
		int count;
		DBManager.openDatabase(context);
		String sql = "SELECT count(_id) from questions where is_select='e'";
		Cursor cur = database.rawQuery(sql, null);
		cur.moveToNext();
		count = cur.getInt(0);
		cur.close();
		DBManager.closeDatabase();
		return count;

	}


}

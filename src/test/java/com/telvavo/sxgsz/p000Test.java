/*
 * Drives the p000 activity under Robolectric and checks what its outline list shows. launch starts
 * the activity as the launcher would, and rows reads back the text each adapter row renders. tap
 * clicks a row by its title and lets the main thread catch up, so checks made after a tap see the
 * updated list. The tests cover the setup dialog, the exit image, expanding and collapsing, image
 * scaling, folder notes, stored screen size and SimpleCrypto round trips.
 */
package com.telvavo.sxgsz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class p000Test {

	// 像启动器那样启动 p000
	static p000 launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), p000.class);
		// setup takes the activity through create, start, resume and visible, so its views and
		// dialog exist when it returns.
		return Robolectric.buildActivity(p000.class, intent).setup().get();
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.text)).getText().toString());
		return rows;
	}

	static void tap(ListView list, String title) {
		int position = rows(list).indexOf(title);
		assertTrue(title, position >= 0);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Idling runs anything the click posted before the caller inspects the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsSetupDialogOverOutline() {
		p000 activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.setup_title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.setup_Msg), shadowOf(dialog).getMessage().toString());
		assertEquals(Arrays.asList("中学数学常用公式", "高中数学常用公式"),
				rows((ListView) activity.findViewById(R.id.list)));
	}

	@Test
	public void exitImageFinishes() {
		p000 activity = launch();
		activity.findViewById(R.id.imageView1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void categoryOpensInIdOrderAndClosesWithAllBeneath() {
		ListView list = (ListView) launch().findViewById(R.id.list);
		tap(list, "中学数学常用公式");
		assertEquals(Arrays.asList("中学数学常用公式", "概率与统计", "锐角三角函数", "一元二次方程",
				"有关圆周的计算", "高中数学常用公式"), rows(list));
		tap(list, "概率与统计");
		// 概率与统计 is row 1, so its children start at row 2 and 方差 is its third child.
		assertEquals("方差", rows(list).get(4));
		tap(list, "中学数学常用公式");
		// Collapsing the top category also removes the grandchildren opened under it.
		assertEquals(Arrays.asList("中学数学常用公式", "高中数学常用公式"), rows(list));
	}

	@Test
	public void formulaShowsItsDrawableScaledToScreen() {
		p000 activity = launch();
		ListView list = (ListView) activity.findViewById(R.id.list);
		tap(list, "中学数学常用公式");
		tap(list, "概率与统计");
		tap(list, "方差");
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
		Bitmap t0403 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.t0403);
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The expected size scales the drawable by the display size over 1280 by 768 using integer
		// division. For example, a 640-pixel display and a 400-pixel drawable give 200.
		assertEquals(width * t0403.getWidth() / 1280, shown.getWidth());
		assertEquals(height * t0403.getHeight() / 768, shown.getHeight());
		// Matching the corner pixel checks that the image is this drawable, not merely one of the
		// same size.
		assertEquals(t0403.getPixel(0, 0), shown.getPixel(0, 0));
	}

	@Test
	public void ljzFolderOpensToItsFilesInNameOrder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "ljz/笔记");
		assertTrue(folder.mkdirs());
		assertTrue(new File(folder, "b.txt").createNewFile());
		// b.txt is created first, so only name order can put a.txt before b.txt.
		assertTrue(new File(folder, "a.txt").createNewFile());
		ListView list = (ListView) launch().findViewById(R.id.list);
		// The folder is a top-level row after the categories, and its files stay hidden until it
		// is tapped.
		assertEquals(Arrays.asList("中学数学常用公式", "高中数学常用公式", "笔记"), rows(list));
		tap(list, "笔记");
		assertEquals(Arrays.asList("中学数学常用公式", "高中数学常用公式", "笔记", "a.txt", "b.txt"), rows(list));
	}

	@Test
	public void screenSizeRowsReplaceDisplaySize() {
		for (String[] row : new String[][] { { "屏幕宽度", "1280" }, { "屏幕高度", "768" } }) {
			ContentValues values = new ContentValues();
			values.put(NotePad.Notes.TITLE, row[0]);
			values.put(NotePad.Notes.NOTE, row[1]);
			// These rows go to whichever provider is registered for the notes authority.
			RuntimeEnvironment.getApplication().getContentResolver().insert(NotePad.Notes.CONTENT_URI, values);
		}
		ListView list = (ListView) launch().findViewById(R.id.list);
		// With width 1280 and height 768 stored, the list's left margin is expected to be 72
		// pixels.
		assertEquals(72, ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).leftMargin);
	}

	@Test
	public void simpleCryptoIsDeterministicAndReversible() throws Exception {
		String encrypted = SimpleCrypto.encrypt("mb", "设备-1234");
		assertEquals("设备-1234", SimpleCrypto.decrypt("mb", encrypted));
		assertEquals(encrypted, SimpleCrypto.encrypt("mb", "设备-1234"));
		assertNotEquals(encrypted, SimpleCrypto.encrypt("mc", "设备-1234"));
	}
}

/*
 * Renders the launched outline screen with its setup dialog into a PNG. The mdpi qualifier makes
 * one dp equal one pixel. The screen is drawn first, then dimmed, then the dialog is drawn centred
 * over it.
 */
package com.telvavo.sxgsz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// 启动示例: 以 1280×768 横屏启动 p000, 把屏幕 (连同安装对话框) 画到 target/p000.png
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h768dp-land-mdpi")
public class StartP000 {

	@Test
	public void start() throws Exception {
		Activity activity = p000Test.launch();
		// Runs the main thread's pending work before the screen is captured.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// Alpha 153 of 255 gives a 60% black layer over the screen, under where the dialog is
		// drawn.
		canvas.drawColor(Color.argb(153, 0, 0, 0));	// 对话框背后变暗
		View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		// This centres the dialog. For example, a 400-pixel-wide dialog in a 1280-pixel bitmap
		// starts at x = 440.
		canvas.translate((bitmap.getWidth() - dialog.getWidth()) / 2, (bitmap.getHeight() - dialog.getHeight()) / 2);
		dialog.draw(canvas);
		// The stream is closed even if compression fails, and the target folder must already exist
		// for FileOutputStream to open the file.
		try (FileOutputStream out = new FileOutputStream("target/p000.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

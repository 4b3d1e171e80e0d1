/*
 * GraphicsMode NATIVE gives real drawing, which the PNG screenshots need. The splash is captured
 * after 1.5 s of looper time, and the main screen only after the splash is destroyed.
 */
package com.pelnetor.RazeShoma;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: RazeShoma, then the splash it starts, runs the
 * main looper until the splash has finished and writes screenshots of the splash and of the main
 * screen. Not part of the test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		RazeShoma main = AppHost.start().get();
		ActivityController<introduct> splash = AppHost.launchNext(introduct.class);
		AppHost.idle(1500);
		screenshot(splash.get(), "splash");
		while (!splash.get().isFinishing()) AppHost.idle(500);
		splash.destroy();
		screenshot(main, "main");
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the window must already be laid out;
		// a width or height of zero makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory and is made absolute for the printed line;
		// mkdirs creates target/screenshots when it is missing.
		File png = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png);
	}
}

package com.velvorio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvorio.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program as a person does: the launcher activity under Robolectric, against the server
 * stand-in, carried to the screen it reaches. Prints that screen's class and visible texts and
 * saves a PNG of it to target/start/screen.png. Run by the README's start command, not by CI.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(1500);
        // Follows each started activity until none is queued. Idling 1500 ms lets timed screens
        // such as the splash move on. Screens that keep starting one another would never end this
        // loop.
        while (org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null) {
            screen = follow(screen);
            idleFor(1500);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen)) System.out.println("  " + text);
        // The bitmap is a fixed 720 x 1280 screen. draw centres each window inside it.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen.getWindow().getDecorView(), canvas, true);
        // Assumes the final screen is a FragmentActivity. Any other activity throws
        // ClassCastException here.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                // Dims the screen with translucent black before a showing dialog is drawn over it.
                canvas.drawColor(0x66000000);
                draw(((DialogFragment) f).getDialog().getWindow().getDecorView(), canvas, false);
            }
        }
        File out = new File("target/start/screen.png");
        // Creates target/start if it is missing, so the stream can be opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    /** Lays the window's view out on a 720 x 1280 screen (a dialog centred at its own height) and draws it. */
    private static void draw(View root, Canvas canvas, boolean fullScreen) {
        // A dialog is given 640 px of width and at most 1280 of height, so it keeps its own
        // height. For example, a 640 x 400 dialog is moved by (40, 440).
        int width = fullScreen ? 720 : 640;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                fullScreen ? View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        canvas.translate((720 - root.getMeasuredWidth()) / 2f, (1280 - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        canvas.restore();
    }
}

/*
 * Seeds one user with two works, then builds the main screen and waits until its feed holds both.
 * It lays the window out at 720 x 1280 px, which is 360 x 640 dp at the xhdpi factor of 2. It then
 * prints every visible non-empty text in tree order and saves a PNG drawn with Robolectric's
 * native graphics. It runs as a JUnit test, so it gets the same per-test server and looper
 * draining from AppTestBase.
 */
package com.xj.jiuze.example.administrator.pet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches MainActivity under Robolectric against the stand-in server, as a device
 * would start the app, prints the texts its first screen shows and writes target/start-screen.png,
 * a 360 x 640 dp phone screen.
 * Run it with the README's start command. The server gets one user with two works first, so that
 * the Home feed has something to show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        String uid = newUser("13800000009", "123456");
        api("upload_works", "uid", uid, "words", "第一次洗澡", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "9");
        api("upload_works", "uid", uid, "words", "散步", "images", "http://203.0.113.10/petapp/Uploads/banner1.png", "send_type", "14");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both works must arrive before layout, or the screenshot would show an empty feed.
        waitUntil(() -> MainActivityTest.findRecycler(activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // The condition is already true, so this only runs looper idles, letting work posted
        // during layout finish before drawing.
        waitUntil(() -> true);
        System.out.println("== MainActivity shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target directory is missing,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

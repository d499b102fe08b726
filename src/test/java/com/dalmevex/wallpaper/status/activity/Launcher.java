/*
 * Renders the launched screen to a PNG file for viewing. An ad is put in for the banner placement
 * before the activity is built, so its first load finds a fill. Setup runs the lifecycle up to
 * visible, and the main looper is then advanced 100 ms so the posted ad answer runs. The decor
 * view is then drawn into a bitmap and saved.
 */
package com.dalmevex.wallpaper.status.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmevex.wallpaper.status.R;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would, with one ad put in for its banner, and
 * writes what the window shows to target/Main2Activity.png. Run it with mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        NativeBannerAd.putAd(RuntimeEnvironment.getApplication().getString(R.string.n_banner),
                "Status Maker", "Make your own status", "Sponsored", "Install");
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View window = activity.getWindow().getDecorView();
        // Needs a laid-out window, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/Main2Activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        System.out.println("Main2Activity shows " + list.getAdapter().getItemCount() + " rows: target/Main2Activity.png");
    }
}

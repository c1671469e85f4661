package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.obbetix.bmi.exercise.home.activity.FragmentHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command: Robolectric hosts the app as a launcher does (Application.onCreate, then the
 * launcher activity, or the activity named by -Dactivity=... as an intent would; -Dfragment=... adds the
 * fragment to show, in FragmentHostActivity unless another activity is named), runs the main looper
 * until the next screen opens, prints each screen and saves it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's media player plays every sound (the workout ticks, the music) as 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        String fragment = System.getProperty("fragment", "");
        String name = System.getProperty("activity", fragment.isEmpty() ? "" : ".activity.FragmentHostActivity");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, named(app, name));
        assertNotNull("no launcher activity", intent);
        if (!fragment.isEmpty()) {
            intent.putExtra(FragmentHostActivity.EXTRA_FRAGMENT, named(app, fragment));
        }
        int screens = Integer.getInteger("screens", 3);
        for (int i = 0; i < screens && intent != null; i++) {
            Activity shown = show(intent);
            intent = null;
            for (int waited = 0; waited < 10_000 && intent == null; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20); // real time for work on background threads (the animation's loading)
                for (Intent next; (next = shadowOf(shown).getNextStartedActivity()) != null && intent == null; ) {
                    if (next.getComponent() == null) {
                        System.out.println("Intent outside the app: " + next);
                    } else {
                        intent = next;
                    }
                }
            }
        }
    }

    /** A class of the app: ".Name" stands for the app's package. */
    private static String named(Application app, String name) {
        return name.startsWith(".") ? app.getPackageName() + name : name;
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String fragment = intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT);
        String screen = type.getSimpleName() + (fragment == null ? "" : "-" + fragment.substring(fragment.lastIndexOf('.') + 1));
        System.out.println("Screen: " + type.getName() + (fragment == null ? "" : " showing " + fragment));
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}

package com.obbetix.bmi.exercise.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbetix.bmi.exercise.home.activity.FragmentHostActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens screens as the app does and drives them, for the tests. */
public final class Screens {
    private Screens() {
    }

    /** The app's FragmentHostActivity showing the fragment, as the start command's -Dfragment opens it. */
    public static ActivityController<FragmentHostActivity> host(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.getName());
        ActivityController<FragmentHostActivity> host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        idle();
        return host;
    }

    public static FragmentHostActivity open(Class<? extends Fragment> fragment) {
        return host(fragment).get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of a ViewPager2 page, whose fragment the adapter tags "f" + position. */
    public static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }
}

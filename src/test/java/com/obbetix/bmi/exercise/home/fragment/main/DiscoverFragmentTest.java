package com.obbetix.bmi.exercise.home.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    @Test
    public void typeStripSwitchesTheCoursePages() {
        AppCompatActivity host = Screens.open(DiscoverFragment.class);

        assertEquals(host.getString(R.string.find_course), ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView types = host.findViewById(R.id.rv_course);
        ViewPager pages = host.findViewById(R.id.vp);
        assertEquals(11, types.getAdapter().getItemCount());
        assertEquals(6, pages.getAdapter().getCount());
        types.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pages.getCurrentItem());
    }
}

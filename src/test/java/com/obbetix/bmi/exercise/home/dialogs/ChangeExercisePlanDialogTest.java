package com.obbetix.bmi.exercise.home.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.obbetix.bmi.exercise.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangeExercisePlanDialogTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View page(int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void wizardSavesPartsDaysAndLevelThenCloses() {
        boolean[] changed = {false};
        ChangeExercisePlanDialog dialog = new ChangeExercisePlanDialog(activity, () -> changed[0] = true);
        new XPopup.Builder(activity).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();

        click(page(0).findViewById(R.id.cl_abs));
        click(page(0).findViewById(R.id.cl_chest));
        click(page(0).findViewById(R.id.tv_next));
        RecyclerView days = page(1).findViewById(R.id.rvDate);
        click(days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDate));
        click(days.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvDate));
        click(page(1).findViewById(R.id.tv_next));
        click(page(2).findViewById(R.id.tv_next));
        assertEquals("please select one option!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(page(2).findViewById(R.id.tvLevel2));
        click(page(2).findViewById(R.id.tv_next));

        SharedPreferences prefs = activity.getSharedPreferences("global_sp", android.content.Context.MODE_PRIVATE);
        assertEquals("1016,1014", prefs.getString("exercise_part", null));
        assertEquals("1,3", prefs.getString("exercise_weed_day", null));
        assertEquals("2", prefs.getString("exercise_level", null));
        assertTrue(changed[0]);
        assertNull(dialog.getParent());
    }
}

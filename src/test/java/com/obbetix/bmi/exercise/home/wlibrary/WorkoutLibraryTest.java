/*
 * Checks the workout library under Robolectric: its eight part cards, the action list a card
 * opens, an action's count text, and the detail panel an action row opens. It also checks which
 * card sends the user to the subscription screen instead. The static row helper, shared with
 * MyWorkoutTest, lays a list out so that view holders exist before a row is clicked or read.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutLibraryTest {

    /**
     * A RecyclerView binds no holders until it is measured and laid out, so
     * findViewHolderForAdapterPosition would give null. The fixed 1080 by 4000 px size must reach
     * the asked position, or the lookup stays null and reading itemView throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCardOpensTheActionsOfItsPart() {
        WlibraryActivity library = Robolectric.buildActivity(WlibraryActivity.class).setup().get();
        RecyclerView cards = library.findViewById(R.id.recycler_view);
        assertEquals(8, cards.getAdapter().getItemCount());
        row(cards, 0).performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        assertEquals(PartActivity.class.getName(), intent.getComponent().getClassName());

        PartActivity part = Robolectric.buildActivity(PartActivity.class, intent).setup().get();
        RecyclerView actions = part.findViewById(R.id.recyclerview);
        // The list has one row more than the library has actions. The first row shows the
        // library's first amount of 15 as "x15".
        assertEquals(Day.LIB_ABS.getActions().length + 1, actions.getAdapter().getItemCount());
        assertEquals("x15", ((TextView) row(actions, 0).findViewById(R.id.time)).getText().toString());
        row(actions, 0).performClick();
        // Idling runs the posted work that opens the panel before its visibility and title are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, part.findViewById(R.id.panel).getVisibility());
        assertEquals(part.getString(Action.ACTION_1.getTitleResId()), ((TextView) part.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theLaterCardsNeedPremium() {
        WlibraryActivity library = Robolectric.buildActivity(WlibraryActivity.class).setup().get();
        RecyclerView cards = library.findViewById(R.id.recycler_view);
        // Cards 0 to 2 open their part directly, while card 3 opens SubscribeActivity instead.
        row(cards, 2).performClick();
        assertEquals(PartActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
        row(cards, 3).performClick();
        assertEquals(SubscribeActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }
}

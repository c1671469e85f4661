/*
 * Robolectric test of the name a NewCourseDialog saves. Input of only spaces falls back to a
 * numbered default, and a typed name is trimmed. Each dialog is confirmed by a click, which hands
 * the name to the callback and stores a workout through WorkoutDao.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obbetix.bmi.exercise.home.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewCourseDialogTest {

    @Test
    public void aBlankNameSavesTheNumberedDefaultAndATypedOneItself() {
        // setup() runs the activity through its lifecycle so that dialogs can be shown on it.
        // WorkoutDbHelper.init is called before any dialog saves.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkoutDbHelper.init(activity);
        List<String> named = new ArrayList<>();
        // Built with 1, this dialog turns the blank input into New DIY Courses 2, as the first
        // expected name shows.
        NewCourseDialog dialog = new NewCourseDialog(activity, named::add, 1);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.new_course_input)).setText("  ");
        dialog.findViewById(R.id.new_course_confirm).performClick();
        dialog = new NewCourseDialog(activity, named::add, 2);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.new_course_input)).setText(" Evening ");
        dialog.findViewById(R.id.new_course_confirm).performClick();

        // The callback names and the saved rows both follow the order in which the dialogs were
        // confirmed.
        assertEquals(List.of("New DIY Courses 2", "Evening"), named);
        List<Workout> saved = WorkoutDao.getAllWorkouts();
        assertEquals(2, saved.size());
        assertEquals("New DIY Courses 2", saved.get(0).getName());
        assertEquals("Evening", saved.get(1).getName());
    }
}

/*
 * Opens PersonalFragment in FragmentHostActivity with a stored height and weight, then checks the
 * BMI band text, the weight chart and its date labels as the weight changes. A change comes either
 * through the add dialog or by saving to WeightPrefs and posting a PersonalFragment.WeightEvent on
 * EventBus. The looper is drained after each change so the fragment has updated before it is read.
 */
package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.biz.adlibs.WeightPrefs;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    private ActivityController<? extends AppCompatActivity> host;
    /**
     * The default time zone is kept here and restored in close, since a test changes it for the
     * whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void close() {
        // Takes the host through pause, stop and destroy before the zone is restored.
        host.pause().stop().destroy();
        TimeZone.setDefault(zone);
    }

    /**
     * The values are saved before the host opens, so the fragment starts from them.
     */
    private AppCompatActivity open(float heightCm, float weightKg) {
        WeightPrefs.getInstance().saveHeight(heightCm);
        WeightPrefs.getInstance().saveWeight(weightKg);
        host = Screens.host(PersonalFragment.class);
        return host.get();
    }

    private String band() {
        return ((TextView) host.get().findViewById(R.id.tv_bmi_status)).getText().toString();
    }

    @Test
    public void enteredWeightAppearsInTheChartAndChangesTheBmiBand() {
        AppCompatActivity activity = open(170f, 60f);
        // 60 kg at 170 cm is 60 / 1.7² = 20.76, in the healthy band.
        assertEquals("Healthy weight", band());

        activity.findViewById(R.id.title_add).performClick();
        Screens.idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The add dialog is taken as the decor view's last child, so it has to be added inside the
        // activity's own window.
        ViewGroup dialog = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        ((EditText) dialog.findViewById(R.id.exercise_dialog_custom_et)).setText("80");
        dialog.findViewById(R.id.exercise_dialog_ok).performClick();
        Screens.idle();

        LineChart chart = activity.findViewById(R.id.weight_chart);
        ILineDataSet line = chart.getData().getDataSetByIndex(0);
        assertEquals(80f, line.getEntryForIndex(line.getEntryCount() - 1).getY(), 0.01f);
        // x values are UTC day numbers; their labels stay on that date west of UTC too
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        SimpleDateFormat utc = new SimpleDateFormat("dd/MM");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        XAxis xAxis = chart.getXAxis();
        // The newest entry's x value, formatted while the default zone is west of UTC, must still
        // give today's UTC date as dd/MM.
        float today = line.getEntryForIndex(line.getEntryCount() - 1).getX();
        assertEquals(utc.format(new Date()), xAxis.getValueFormatter().getFormattedValue(today, xAxis));
        assertEquals("80.0 ", ((TextView) activity.findViewById(R.id.tv_weight_number)).getText().toString());
        // 80 / 1.7² = 80 / 2.89 = 27.68, shown as "27.7" and in the overweight band.
        assertEquals("27.7", ((TextView) activity.findViewById(R.id.tv_bmi_value)).getText().toString());
        assertEquals("Overweight", band());
    }

    @Test
    public void bmiBandsIncludeTheirUpperBound() {
        // At 100 cm the BMI equals the weight in kg, so each weight below is its own BMI. 25 and
        // 40 stay in the lower band as its upper bounds, while 25.1 and 40.1 fall into the next
        // one.
        open(100f, 18.4f);
        assertEquals("Underweight", band());
        float[] weights = {18.5f, 25f, 25.1f, 30f, 35f, 40f, 40.1f};
        String[] bands = {"Healthy weight", "Healthy weight", "Overweight", "Overweight", "Mild obesity", "Severe obesity", "Massive obesity"};
        for (int i = 0; i < weights.length; i++) {
            WeightPrefs.getInstance().saveWeight(weights[i]);
            // Each weight is saved and then announced with a WeightEvent, which is how this test
            // tells the fragment of the change.
            EventBus.getDefault().post(new PersonalFragment.WeightEvent(weights[i]));
            Screens.idle();
            assertEquals(bands[i], band());
        }
    }
}

package com.obbetix.bmi.exercise.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.biz.adlibs.WeightPrefs;
import com.github.mikephil.charting.charts.LineChart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeightChartDrawingTest {

    @Test
    public void theWeightChartDrawsItsLineInTheSetsColour() {
        WeightPrefs.getInstance().saveHeight(170f);
        WeightPrefs.getInstance().saveWeight(60f);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LineChart chart = host.findViewById(R.id.weight_chart);
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        int lineColour = chart.getData().getDataSetByIndex(0).getColor();
        int found = 0;
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                if (bitmap.getPixel(x, y) == lineColour) found++;
            }
        }
        assertTrue("pixels of the line: " + found, found > 20);
    }
}

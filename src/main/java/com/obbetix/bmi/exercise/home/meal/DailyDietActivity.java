/*
 * Shows one day's meal lists for breakfast, lunch, dinner and snack, read from a JSON asset chosen
 * by the device language. onCreate sets the status bar color and layout. setupHeader then reads
 * the "diet_day" extra into dayIndex, sets the title and binds the views, and updateDietLists
 * fills the four TextViews. A radio group switches between two asset sets, the Egypt one and the
 * default one, and each change reloads the lists. loadDiet parses the asset with Gson into a
 * DietPlan and returns the DietDay at dayIndex.
 */
package com.obbetix.bmi.exercise.home.meal;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.biz.adlibs.DietAssetPaths;
import com.biz.adlibs.DietDay;
import com.biz.adlibs.DietPlan;
import com.google.gson.Gson;
import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class DailyDietActivity extends BaseActivity {
    private TextView breakfastView;
    private TextView lunchView;
    private TextView dinnerView;
    private TextView snackView;
    private RadioGroup dietRadioGroup;
    private int dayIndex;
    /**
     * Starts false, so the first load in onCreate uses the default asset rather than the Egypt
     * one.
     */
    boolean isFirstRadioChecked = false;

    /**
     * If loading fails, through a null result or a caught IOException, the four views keep their
     * previous text.
     */
    private void updateDietLists(boolean isFirstRadioChecked) {
        DietDay diet = null;
        try {
            diet = loadDiet(this, isFirstRadioChecked, dayIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (diet == null) {
            return;
        }
        breakfastView.setText(formatList(diet.getBreakfast()));
        lunchView.setText(formatList(diet.getLunch()));
        dinnerView.setText(formatList(diet.getDinner()));
        snackView.setText(formatList(diet.getSnack()));
    }

    /**
     * Puts "▸ " before each item; the first item ends with a newline and later ones are wrapped in
     * newlines. For example, [a, b] gives "▸ a\n\n▸ b\n", with a blank line between items, and an
     * empty list gives "".
     */
    private String formatList(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                sb.append("▸ " + list.get(i) + "\n");
            } else if (i == list.size()) {
                sb.append("▸ " + list.get(i));
            } else {
                sb.append("\n▸ " + list.get(i) + "\n");
            }
        }
        return sb.toString();
    }

    private void bindViews() {
        breakfastView = findViewById(R.id.breakfast);
        lunchView = findViewById(R.id.lunch);
        dinnerView = findViewById(R.id.dinner);
        snackView = findViewById(R.id.snack);
        dietRadioGroup = findViewById(R.id.diet_radiogroup);
        dietRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = findViewById(checkedId);
                // The choice is made by the button's visible text, not its id: only a button whose
                // label equals the egypt string selects the Egypt asset.
                if (checkedRadioButton.getText().equals(getString(R.string.egypt))) {
                    isFirstRadioChecked = true;
                } else {
                    isFirstRadioChecked = false;
                }
                updateDietLists(isFirstRadioChecked);
            }
        });
    }

    /**
     * Static and independent of activity state; dayIndex is zero-based. The asset path comes from
     * DietAssetPaths after it receives the default locale's language code, such as "en". With
     * isEgypt a failed open returns null; otherwise the IOException is rethrown to the caller.
     */
    public static DietDay loadDiet(Context context, boolean isEgypt, int dayIndex) throws IOException {
        String country = Locale.getDefault().getLanguage();
        DietAssetPaths countryPath = new DietAssetPaths();
        Gson gson = new Gson();

        InputStream inputStream = null;
        if (isEgypt) {
            try {
                countryPath.setEgyptLanguage(country);
                inputStream = context.getAssets().open(countryPath.getEgyptPath());
                Logger.d("diet", countryPath.getEgyptPath());
                Logger.d("country", country);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try {
                countryPath.setLanguage(country);

                inputStream = context.getAssets().open(countryPath.getPath());
                Logger.d("diet", countryPath.getPath());
                Logger.d("country", country);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();

        // The whole asset is decoded as UTF-8 text before Gson maps it onto DietPlan.
        String json = new String(buffer, "UTF-8");
        DietPlan dietObject = gson.fromJson(json, DietPlan.class);

        return (DietDay) dietObject.getDays().get(dayIndex);
    }

    private void setupHeader() {
        View backBtn = findViewById(R.id.btn_back);
        TextView titleView = findViewById(R.id.title);

        // The extra is zero-based and defaults to 0, so a missing extra is titled day 1 and an
        // index of 4 gives the day string followed by "5".
        dayIndex = getIntent().getIntExtra("diet_day", 0);
        String title = getString(R.string.day) + " " + Integer.toString(dayIndex + 1);
        titleView.setText(title);

        // Must run before updateDietLists in onCreate, since it assigns the TextViews that method
        // writes to.
        bindViews();

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }
        setContentView(R.layout.daily_diet_act);

        setupHeader();
        updateDietLists(isFirstRadioChecked);
        String country = Locale.getDefault().getLanguage();
    }
}

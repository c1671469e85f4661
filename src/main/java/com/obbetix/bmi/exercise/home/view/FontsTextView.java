/*
 * TextView that loads fonts/Bold.ttf from the app assets and sets it as its typeface. Every
 * constructor chains to the three-argument one, so each instance loads the font again.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class FontsTextView extends TextView {
    public FontsTextView(Context context) {
        this(context, null);
    }

    public FontsTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Bold.ttf");
        this.setTypeface(font);
    }
}

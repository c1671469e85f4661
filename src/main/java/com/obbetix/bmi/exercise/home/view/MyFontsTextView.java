/*
 * Text view whose typeface comes from a fontName XML attribute, read once in the constructor. A
 * missing attribute falls back to "medium", and selectTypeFace maps the name to a font asset
 * loaded through FontLoader, with any unrecognised name also getting the medium font.
 */
package com.obbetix.bmi.exercise.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.biz.adlibs.FontLoader;
import com.obbetix.bmi.exercise.home.R;

public class MyFontsTextView extends TextView {
    /**
     * Always overwritten by the three-argument constructor, which the other constructors reach.
     */
    private String fontName = "medium";

    public MyFontsTextView(Context context) {
        this(context, null);
    }

    /**
     * An empty name returns null, which goes to setTypeface unchanged. For example, "bold" loads
     * fonts/Bold.ttf, while "heavy" hits the default case and loads fonts/Medium.ttf.
     */
    private Typeface selectTypeFace(Context context, String str) {
        // str must be non-null here, which the constructor ensures by replacing a null attribute
        // with "medium".
        if (str.equals(context.getString(R.string.font_medium))) {
            return FontLoader.INSTANCE.load("fonts/Medium.ttf", context);
        }
        if (str.isEmpty()) {
            return null;
        }
        switch (str) {
            case "bold":
                return FontLoader.INSTANCE.load("fonts/Bold.ttf", context);
            case "light":
                return FontLoader.INSTANCE.load("fonts/Light.ttf", context);
            case "regular":
                return FontLoader.INSTANCE.load("fonts/Regular.ttf", context);
            case "semibold":
                return FontLoader.INSTANCE.load("fonts/SemiBold.ttf", context);
            default:
                return FontLoader.INSTANCE.load("fonts/Medium.ttf", context);
        }
    }

    public MyFontsTextView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyFontsTextView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FontsTextView);
        String attrFontName = typedArray.getString(R.styleable.FontsTextView_fontName);
        this.fontName = attrFontName;
        if (attrFontName == null) {
            this.fontName = "medium";
        }
        setTypeface(selectTypeFace(context, this.fontName));
        // Releases the styled-attribute array once the font name has been read from it.
        typedArray.recycle();
    }
}

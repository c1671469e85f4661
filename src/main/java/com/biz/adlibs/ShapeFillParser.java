/*
 * Reads one shape-fill object from a Lottie JSON stream. It collects the fill's name, its color,
 * parsed by AnimatableColorParser with the composition, and its hidden flag. Any other key is
 * skipped.
 */
package com.biz.adlibs;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeFillParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");

    @Nullable
    static ShapeFill parse(JsonReader reader, CompositionContext composition) throws IOException {
        String name = null;
        AnimatableColor color = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableColorParser.parse(reader, composition, true);
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // A hidden fill yields null instead of a ShapeFill, which is why parse is @Nullable. color
        // stays null if no "r" key was read.
        return hidden ? null : new ShapeFill(name, color);
    }
}

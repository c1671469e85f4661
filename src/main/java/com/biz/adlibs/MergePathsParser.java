/*
 * Reads one merge-paths object from a Lottie JSON stream into a MergePaths value. parse walks the
 * object's keys, matches each against NAMES to fill the name, mode and hidden flag, and skips any
 * other key with its value.
 */
package com.biz.adlibs;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser {

    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    /**
     * The reader must already be inside the object, because parse neither begins nor ends it. Keys
     * that never appear leave name and mode null and hidden false.
     */
    static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new MergePaths(name, mode, hidden);
    }
}

package com.biz.adlibs;

import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class TextDocumentParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    private static final JsonReader.Options SHAPE_NAMES = JsonReader.Options.of("shapes");

    static TextDocument parse(JsonReader reader, ParserContext parserContext) throws IOException {
        char character = '\u0000';
        double size = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(SHAPE_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                shapes.add((ShapeGroup) ShapeParser.parse(reader, parserContext));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new TextDocument(shapes, character, size, width, style, fontFamily);
    }
}

/*
 * Holds the parsed outline shapes and advance width of one character in a given font family and
 * style. Its hashCode combines character, family and style, and the static hash lets callers
 * compute the same key without an instance.
 */
package com.biz.adlibs;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextDocument {
  private final List<ShapeGroup> shapes;
  private final double width;
  private final String style;
  private final String fontFamily;
  private final char character;

  public TextDocument(
      List<ShapeGroup> shapes,
      char character,
      double size,
      double width,
      String style,
      String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  @Override
  public int hashCode() {
    return hash(character, fontFamily, style);
  }

  /**
   * Standard 31-multiplier hash starting from the character code, such as 65 for 'A'; a null
   * fontFamily or style throws NullPointerException.
   */
  public static int hash(char character, String fontFamily, String style) {
    int result = 0;
    result = 31 * result + (int)(character);
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }
}

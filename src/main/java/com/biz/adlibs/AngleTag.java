/*
 * Wraps a tag string and prints it in angle brackets, so "b" becomes "<b>".
 */
package com.biz.adlibs;

import kotlin.jvm.JvmField;

public final class AngleTag {
    @JvmField
    public final String tag;

    public AngleTag(String str) {
        tag = str;
    }

    public String toString() {
        return '<' + tag + '>';
    }
}

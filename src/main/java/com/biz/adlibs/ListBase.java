/*
 * Abstract base with only a no-argument constructor and no fields.
 */
package com.biz.adlibs;

import java.util.ArrayList;

public abstract class ListBase {

    public ListBase() {
        new ArrayList<>();
    }
}

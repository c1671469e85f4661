/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.biz.adlibs;

public class EmptyPlaceholder {
}

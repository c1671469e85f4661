/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.biz.adlibs;

public class Placeholder {
}

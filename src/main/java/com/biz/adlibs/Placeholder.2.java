package com.biz.adlibs;

/**
 * Empty class with no fields or methods; only its type matters.
 */
public class Placeholder {
}

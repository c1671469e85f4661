package com.biz.adlibs;

/**
 * Declares no members and cannot be subclassed.
 */
public final class Placeholder2 {
}

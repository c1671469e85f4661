/*
 * Declares an empty marker interface that has no members.
 */
package com.biz.adlibs;

public interface DataMarker {}

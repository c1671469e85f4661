/*
 * Joins ResultDispatcher and NamedNode into one type without adding members.
 */
package com.biz.adlibs;

public interface ImageLoaderOptions extends ResultDispatcher, NamedNode {
}

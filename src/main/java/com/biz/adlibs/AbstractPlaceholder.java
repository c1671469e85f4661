/*
 * Empty abstract class with no members, usable only as a supertype within this package.
 */
package com.biz.adlibs;

abstract class AbstractPlaceholder {}

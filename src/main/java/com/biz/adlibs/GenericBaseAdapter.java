/*
 * Abstract class that extends AbstractBaseAdapter and implements Converter and Identifiable, all
 * over one type T, and adds no members.
 */
package com.biz.adlibs;

public abstract class GenericBaseAdapter<T> extends AbstractBaseAdapter<T>
    implements
    Converter<T, T>, Identifiable<T> {
}

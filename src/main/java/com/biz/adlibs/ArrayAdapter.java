package com.biz.adlibs;

/**
 * Adapter for array like classes.
 *
 * @param <T> specific type of array.
 */
interface ArrayAdapter<T> {

    /**
     * Returns tag associated with concrete implementation of the interface.
     *
     * @return tag name.
     */
    String getTag();

    /**
     * Returns the size of a single array element.
     *
     * @return unit size.
     */
    int getUnitSize();

    /**
     * Returns actual length of an array.
     *
     * @param array the array to measure.
     * @return actual length of an array.
     */
    int getLength(T array);

    /**
     * Returns instance of array of size equal to {@code length}.
     *
     * @param length being requested size of array.
     * @return instance of array of length equal to {@code length}.
     */
    T newArray(int length);
}

/*
 * Resolves a long key to a string through StringDecoder with one shared array.
 */
package com.biz.adlibs;

/**
 * Simple string table with lookup
 */
public class StringTable {

    /**
     * Filled at class load and passed to every lookup.
     */
    private static final String[] cache=new String[1];

    static {
        cache[0]="";
    }

    public static String lookup(long key) {
        return StringDecoder.decode(key, cache);
    }
}

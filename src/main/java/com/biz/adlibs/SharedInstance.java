/*
 * An empty class holding one eagerly created shared instance and no state.
 */
package com.biz.adlibs;

public class SharedInstance {


    public static final SharedInstance instance = new SharedInstance();

}

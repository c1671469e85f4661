/*
 * Callback that receives one datatransport Event carrying a payload of type T.
 */
package com.biz.adlibs;

public interface TransportCallback<T> {
   void accept(com.google.android.datatransport.Event<T> metadata);
}

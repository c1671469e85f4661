/*
 * Abstract cloneable base holding an optional list of Listener callbacks. clone gives the copy its
 * own ArrayList holding the same listener references, so adding or removing a listener on one copy
 * leaves the other alone.
 */
package com.biz.adlibs;

import java.util.ArrayList;

public abstract class ObjectListBase implements Cloneable{
    /*package*/ ArrayList<Listener> items = null;

    @Override
    public ObjectListBase clone() {
        try{
            ObjectListBase result = (ObjectListBase) super.clone();
            if(items != null){
                result.items = new ArrayList<>();
                int size = items.size();
                for(int i=0;i<size;i++){
                    result.items.add(items.get(i));
                }
            }
            return result;
        }catch(CloneNotSupportedException e){
            // This cannot be reached, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public interface Listener {
        void onFirst(ObjectListBase list);
        void onSecond(ObjectListBase list);
        void onThird(ObjectListBase list);
        void onFourth(ObjectListBase list);
    }
}

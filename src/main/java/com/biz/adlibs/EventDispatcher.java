/*
 * Takes animation events through dispatch and acts on none of them.
 */
package com.biz.adlibs;

public class EventDispatcher {

    // No-op.
    public void dispatch(AnimationEvent animationEvent) {
    }
}

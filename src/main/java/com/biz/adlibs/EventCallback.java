/*
 * Callback that receives an event's source, context and payload in one call.
 */
package com.biz.adlibs;

public interface EventCallback {
    void onEvent(EventSource eventSource, EventContext eventContext, EventPayload eventPayload);
}

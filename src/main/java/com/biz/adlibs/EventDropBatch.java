/*
 * Holds a log source name and its dropped-event records, which are built through a mutable builder
 * and exposed as protobuf fields 1 and 2. Each builder starts with an empty source string and an
 * empty list.
 */
package com.biz.adlibs;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDropBatch {
    private final String logSource;
    private final List<LogEventDropped> events;

    static {
        new EventDropBatchBuilder().build();
    }

    EventDropBatch(String logSource, List<LogEventDropped> events) {
        this.logSource = logSource;
        this.events = events;
    }

    public static EventDropBatchBuilder newBuilder() {
        return new EventDropBatchBuilder();
    }

    @Protobuf(tag = 2)
    public List<LogEventDropped> getEvents() {
        return events;
    }

    @Protobuf(tag = 1)
    public String getLogSource() {
        return logSource;
    }

    public static final class EventDropBatchBuilder {
        private String logSource = "";
        private List<LogEventDropped> events = new ArrayList<>();

        EventDropBatchBuilder() {}

        public EventDropBatch build() {
            // The list is wrapped in a read-only view, not copied, so later changes to a list
            // passed to setEvents still show through the batch.
            return new EventDropBatch(logSource, Collections.unmodifiableList(events));
        }

        public EventDropBatchBuilder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public EventDropBatchBuilder setEvents(List<LogEventDropped> events) {
            this.events = events;
            return this;
        }
    }
}

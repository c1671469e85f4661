/*
 * Immutable request holding a time window, a list of event-drop batches, global metrics and a
 * source string. Each getter carries a protobuf field number, and toByteArray passes the object to
 * ProtoEncoderDoNotUse to serialize it by those tags. Instances are made through Builder, whose
 * chained setters collect the values and whose build call wraps the event list read-only.
 */
package com.biz.adlibs;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message holding client info, log events, network connection info
 * and a log source.
 */

public final class LogRequest {

  private final TimeWindow clientInfo;
  private final List<EventDropBatch> logEvents;
  private final GlobalMetrics networkConnectionInfo;
  private final String logSource;

  /**
   * Package-private, so code outside this package obtains instances through newBuilder.
   */
  LogRequest(TimeWindow clientInfo, List<EventDropBatch> logEvents,
      GlobalMetrics networkConnectionInfo, String logSource) {
    this.clientInfo = clientInfo;
    this.logEvents = logEvents;
    this.networkConnectionInfo = networkConnectionInfo;
    this.logSource = logSource;
  }

  /**
   * The tag numbers, not the getter order, decide each value's field number in the encoded bytes.
   */
  @Protobuf(tag = 4)
  public String getLogSource() { return logSource; }

  @Protobuf(tag = 2)
  public List<EventDropBatch> getLogEvents() {
    return logEvents;
  }

  @Protobuf(tag = 1)
  public TimeWindow getClientInfo() {
    return clientInfo;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public byte[] toByteArray() {
    return ProtoEncoderDoNotUse.encode(this);
  }

  @Protobuf(tag = 3)
  public GlobalMetrics getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  static {
    // Builds one empty request when the class is loaded and discards it.
    LogRequest.newBuilder().build();
  }

  /**
   * Builder class for this LogRequest.
   */
  public static final class Builder {
    /**
     * Client info and metrics stay null and the event list stays empty unless set before build.
     */
    private TimeWindow clientInfo = null;
    private List<EventDropBatch> logEvents = new ArrayList<EventDropBatch>();
    private GlobalMetrics networkConnectionInfo = null;
    private String logSource = "";

    Builder() {

    }

    public Builder setLogSource(String logSource) {
        this.logSource = logSource;
        return this;
    }

    public Builder addLogEvent(EventDropBatch logEvent) {
      this.logEvents.add(logEvent);
      return this;
    }

    public Builder setNetworkConnectionInfo(GlobalMetrics networkConnectionInfo) {
      this.networkConnectionInfo = networkConnectionInfo;
      return this;
    }

    public Builder setClientInfo(TimeWindow clientInfo) {
      this.clientInfo = clientInfo;
      return this;
    }

    public LogRequest build() {
      // Wraps the builder's list in a read-only view rather than copying it, so events added to
      // this builder later also appear in requests it already built.
      return new LogRequest(clientInfo,  Collections.unmodifiableList(logEvents),
          networkConnectionInfo, logSource);
    }
  }
}

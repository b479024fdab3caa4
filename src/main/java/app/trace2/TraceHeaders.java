/*
 * Declares the single X-Cloud-Trace-Context trace header as an immutable list; loading the class
 * also builds a TraceFlags.Builder from EMPTY.
 */
package app.trace2;

import propagation.HeaderFormat;
import trace.TraceFlags;

import java.util.Collections;
import java.util.List;

public final class TraceHeaders extends HeaderFormat {
  /**
   * X-Cloud-Trace-Context header.
   */
  public static final List<String> TRACE_HEADERS =
      Collections.singletonList("X-Cloud-Trace-Context");

  static {
    new TraceFlags.Builder(TraceFlags.Builder.EMPTY);
  }
}

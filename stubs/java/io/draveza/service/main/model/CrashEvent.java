/* Stand-in of the Draveza SDK's crash event (outside code): an uncaught exception's trace. */
package io.draveza.service.main.model;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashEvent {
    private final String trace;

    public CrashEvent(Throwable error) {
        StringWriter out = new StringWriter();
        error.printStackTrace(new PrintWriter(out));
        trace = out.toString();
    }

    public String getTrace() { return trace; }
}

/*
 * Sends SDK diagnostics as LogEntry objects through dispatch type 13: upload failures, method
 * errors and critical stack traces. Method errors share static state that caps how many are sent
 * and maps each message to a small index. reset clears both.
 */
package io.draveza.service.main.logging;

import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.model.LogEntry;
import io.draveza.service.main.util.HabitUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class ErrorReporter {

    /**
     * Created lazily, and maps each distinct exception string to the index of the order in which
     * it was first seen.
     */
    private static HashMap<String, Integer> errorCounts;
    /**
     * Counts every call past the cap check, including calls dropped later because the SDK was not
     * running.
     */
    private static int errorSentCount = 0;

    public static void reset() {
        if(errorCounts != null)
            errorCounts.clear();
        errorSentCount = 0;
    }

    /**
     * Builds "data::code", for example "payload" with 500 gives "payload::500". These reports are
     * not capped.
     */
    public static void reportFailure(int responseCode, String data) {
        try {

            String errorMessage = data + "::" + responseCode;
            LogEntry entry = new LogEntry("SEND_FAIL_TYPE", errorMessage);

            DravezaSdk.getInstance().dispatch(13, entry);

        } catch (Exception e) {

        }
    }

    public static void reportError(String methodName, Exception e) {
        // only a limited number of errors are reported
        if(errorSentCount > 6)
            return;

        // Counts 0 through 6 pass the check, so at most seven errors go out between resets.
        errorSentCount += 1;

        try {
            if (DravezaSdk.isRunning()) {

                String errorMessage = e.toString();
                // each distinct error message is reported by its index
                String methodId = null;
                // The first distinct message gets "0" and the second "1", and a repeat reuses its
                // index. The entry carries the method name and this index, not the message text.
                if(errorCounts == null)
                    errorCounts = new HashMap<String, Integer>();
                if(errorCounts.containsKey(errorMessage))
                    methodId = String.valueOf(errorCounts.get(errorMessage));
                else {
                    int num = errorCounts.size();
                    errorCounts.put(errorMessage, num);
                    methodId = String.valueOf(num);
                }
                LogEntry entry = new LogEntry(methodName, methodId);

                DravezaSdk.getInstance().dispatch(13, entry);
            }
        } catch (Exception ee) {
        }
    }
    
    /**
     * Not capped. The full stack trace is escaped through escapeForScript and dispatched only
     * while the SDK is running.
     */
    public static void reportCriticalError(Throwable t) {
        try {
            StringWriter stackTrace = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stackTrace);
            t.printStackTrace(printWriter);
            printWriter.close();
            String errorMessageEncoded = HabitUtils.escapeForScript(stackTrace.toString());
            LogEntry entry = new LogEntry("CRITICAL_ERROR", errorMessageEncoded);
            if(DravezaSdk.isRunning()) {
                DravezaSdk.getInstance().dispatch(13, entry);
            }
        } catch (Exception e) {
        }
    }
}

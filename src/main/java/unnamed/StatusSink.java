/*
 * Contract for a sink that can be reset, report a label, and log events given as a long paired
 * with a string.
 */
package unnamed;

public interface StatusSink {
    void reset();

    String label();

    void logEvent(long j, String str);
}

/*
 * Told the path of an ANR trace file that the system just wrote for this app.
 */
package app.anr;

public interface AnrCallback {
    void reportTrace(String log);
}

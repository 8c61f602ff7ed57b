/*
 * Abstraction for recording a named analytics event that carries one string value.
 */
package caltatro.petroldiesel.fuelprice.analytics;

public interface EventLogger {
    void logEvent(String name, String value);
}

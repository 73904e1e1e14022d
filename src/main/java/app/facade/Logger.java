/*
 * Shared singleton logger whose log and logTagged calls discard their arguments.
 */
package app.facade;

public final class Logger {

    public static final Logger INSTANCE = new Logger();

    public void log(Object message) {
    }

    public void logTagged(Object message, String tag) {
    }
}

/*
 * Holds Class objects for ten exception and error types as shared constants. Its constructor does
 * nothing but log one creation message each time an instance is built.
 */
package sdk.decrypt;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionTypes implements Serializable {

    /**
     * These raw Class fields give callers no generic type checking. A class literal is not a
     * compile-time constant, so each field is set when this class initializes rather than inlined.
     */
    public static final Class unsupportedEncodingExceptionClass = UnsupportedEncodingException.class;
    public static final Class timeoutExceptionClass = TimeoutException.class;
    public static final Class illegalMonitorStateExceptionClass = IllegalMonitorStateException.class;
    public static final Class connectExceptionClass = ConnectException.class;
    public static final Class unknownHostExceptionClass = UnknownHostException.class;
    public static final Class ioExceptionClass = IOException.class;
    public static final Class interruptedExceptionClass = InterruptedException.class;
    public static final Class exceptionClass = Exception.class;
    public static final Class noClassDefFoundErrorClass = NoClassDefFoundError.class;
    public static final Class throwableClass = Throwable.class;

    public ExceptionTypes() {
        // The empty Throwable array sends no throwable along with the message.
        Logger.log(Logger.tag("v", "UCClassLoaderOnCreate"), "UCClassLoaderOnCreate create success!!!", new Throwable[0]);
    }
}

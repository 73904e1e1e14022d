package app.http;

/**
 * A request refused because of the distance between the user and the service; ErrorData shows it
 * with its own message.
 */
public class DistanceException extends RuntimeException {
}

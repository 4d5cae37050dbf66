/*
 * Abstract checked exception; Exception receives only the message and cause arguments.
 */
package app.callback;

public abstract class LoadException extends Exception {
    public LoadException(String message, String detail, Throwable cause) {
        super(message, cause);
    }
}

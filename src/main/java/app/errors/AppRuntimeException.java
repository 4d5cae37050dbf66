/*
 * Unchecked exception that carries only a message, created with no cause.
 */
package app.errors;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str, null);
    }
}

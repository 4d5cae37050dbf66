package app.errors;

public final class ChainedException extends RuntimeException {
    // Bit 1 of defaults drops the message, bit 2 drops the cause.
    public ChainedException(String message, Exception cause, int defaults) {
        // For example, defaults 3 produces an exception with neither a message nor a cause.
        super((defaults & 1) != 0 ? null : message, (defaults & 2) != 0 ? null : cause);
    }
}

package app.disposable;

/**
 * A resource that can be disposed.
 */
public interface Disposable {
    /**
     * Dispose of resources held by this {@link Disposable}.
     */
    void dispose();
}

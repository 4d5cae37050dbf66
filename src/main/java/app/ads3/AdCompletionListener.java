/*
 * Callback interface that signals an ad flow has ended, with no result.
 */
package app.ads3;

public interface AdCompletionListener {
    void onFinished();
}

/*
 * Single-method callback that is handed a CallbackResult object.
 */
package app.callback;

public interface ResultListener {
    void onResult(CallbackResult result);
}

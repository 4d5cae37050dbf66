/*
 * Single-method callback that is handed a CallbackError object.
 */
package app.callback;

public interface ErrorListener {
    void onError(CallbackError error);
}

/*
 * Each construction creates a Handler bound to the main thread's Looper.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHelper {

    public MainThreadHelper() {
        new Handler(Looper.getMainLooper());
    }
}

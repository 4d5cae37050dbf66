// Stand-in for the mediation SDK's cancellable job (not rebuilt): a task its handler may repeat.
package com.velvovik.sdk.base;

import android.os.Handler;

public interface CancellableJob extends Runnable {
    void cancel();

    void setHandler(Handler handler);

    boolean isActive();
}

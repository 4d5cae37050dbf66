// Stand-in for the bundled media library's DRM session event listener (ExoPlayer-like). Java, so that an implementer
// may take the session error as nullable or not.
package drm;

import media.PeriodId;

public interface DrmEventListener {
    void onKeysLoaded(int i, PeriodId x);

    void onKeysRestored(int i, PeriodId x);

    void onKeysRemoved(int i, PeriodId x);

    void onSessionReleased(int i, PeriodId x);

    void onSessionAcquired(int i, PeriodId x, int i2);

    void onSessionError(int i, PeriodId x, Exception exception);
}

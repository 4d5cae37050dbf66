/*
 * Holds fixed defaults for a TransformationLayout transition: arc motion, automatic fit and
 * direction, fade-in, a 450 ms timeout and the content view id.
 */
package app.config2;

import android.os.Build;

import com.skydoves.transformationlayout.TransformationLayout;

import java.io.Serializable;

public abstract class DefaultSettings implements Serializable {
    public static final TransformationLayout.Motion defaultMode = TransformationLayout.Motion.ARC;
    public static final long timeoutMillis = 450;
    /**
     * android.R.id.content is the id of an activity's root content view.
     */
    public static final int defaultContentId = android.R.id.content;
    public static final TransformationLayout.FitMode defaultSizeMode = TransformationLayout.FitMode.AUTO;
    public static final TransformationLayout.FadeMode defaultGravity = TransformationLayout.FadeMode.IN;
    public static final TransformationLayout.Direction defaultAlign = TransformationLayout.Direction.AUTO;
    public static final float defaultWidth = -1f;
    public static final float defaultHeight = -1f;
    /**
     * Evaluated once, when the class loads; true on Android 9 (API 28) and above.
     */
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}

package app.config2;

import android.os.Build;

import java.io.Serializable;

/**
 * All fields are static; isAtLeastP is fixed when the class initializes, from the SDK level of the
 * running device.
 */
public abstract class DefaultSettings implements Serializable {
    public static final PathMode defaultMode = PathMode.ARC;
    public static final long timeoutMillis = 450;
    public static final int defaultContentId = android.R.id.content;
    public static final SizeMode defaultSizeMode = SizeMode.AUTO;
    public static final GravityMode defaultGravity = GravityMode.IN;
    public static final AlignMode defaultAlign = AlignMode.AUTO;
    public static final float defaultWidth = -1f;
    public static final float defaultHeight = -1f;
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}

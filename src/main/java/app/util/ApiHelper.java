/*
 * Static wrappers over Android platform calls. They convert dp to pixels using display metrics,
 * create Topics API request builders and tag them with an ads SDK name, create a measurement
 * deletion builder, and forward a source registration to MeasurementManager. preInit and shutdown
 * do nothing.
 */
package app.util;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.concurrent.Executor;

public abstract class ApiHelper
{
    public static void preInit()
    {
    }

    public static void shutdown()
    {
    }

    public static float dpToPx(float dp, DisplayMetrics dm)
    {
        // The result is scaled by the screen density, e.g. 10 dp at density 2.0 gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder()
    {
        return new GetTopicsRequest.Builder();

    }
    public static GetTopicsRequest.Builder withAppLovinSdk(GetTopicsRequest.Builder builder)
    {
        // Returns the same builder, so calls can be chained.
        return builder.setAdsSdkName("AppLovin");
    }

    public static void withInneractiveSdk(GetTopicsRequest.Builder builder)
    {
        // Unlike withAppLovinSdk, this returns nothing; the builder is changed in place.
        builder.setAdsSdkName("com.fyber.inneractive.sdk");
    }

    public static void createDeletionRequestBuilder()
    {
        new DeletionRequest.Builder();
    }

    public static void registerSource(MeasurementManager mm, Uri uri, Executor executor, OutcomeReceiver cb)
    {
        // Passing null as the input event registers the source without an attached InputEvent. The
        // outcome is delivered to cb on the given executor.
        mm.registerSource(uri, null, executor, cb);
    }


}

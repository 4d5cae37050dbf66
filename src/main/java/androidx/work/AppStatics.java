/*
 * Builds the premium sheet fragment with the name of the feature that asked for it, and serves as
 * a JSON request listener that drops both the answer and the error.
 */
package androidx.work;

import android.os.Bundle;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import app.collections.PremiumFeatureSheet;

/**
 * A static that R8 moved here from the app (the premium sheet), and a merged listener whose kind 1
 * takes the answer of a view-count update, which nothing reads.
 */
public final class AppStatics implements JSONObjectRequestListener {

    /**
     * kind is not stored, so every instance behaves the same.
     */
    public AppStatics(int kind) {
    }

    // The premium sheet, with the text that says which feature needs premium.
    public static PremiumFeatureSheet premiumSheet(String feature) {
        PremiumFeatureSheet sheet = new PremiumFeatureSheet();
        Bundle args = new Bundle();
        // Fragment arguments are kept when the system recreates the fragment, so the feature text
        // outlives that.
        args.putString("FEATURE", feature);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onError(ANError anError) {
    }
}

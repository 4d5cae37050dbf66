package androidx.work;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import prefs.AppPreferences;

/**
 * Statics that R8 moved here from the app (V: the preferences), and a merged listener whose kind 1
 * takes the answer of a view-count update, which nothing reads.
 */
public final class t_2 implements JSONObjectRequestListener {

    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    public static AppPreferences V(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onError(ANError anError) {
    }
}

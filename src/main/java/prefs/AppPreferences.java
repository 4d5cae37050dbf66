/*
 * Keeps everything in one private SharedPreferences file. The user and the response pages are
 * stored as Gson JSON, and purchases as booleans keyed "purchased_" plus the sku. Reads fall back
 * to empty objects when nothing is stored. Writes use apply(), so the disk write happens later,
 * but later reads see the new value at once.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvovan.wallpapers.data.models.User;
import com.galvovan.wallpapers.data.response.CategoryResponse;
import com.galvovan.wallpapers.data.response.WallpaperResponse;
import com.google.gson.Gson;

/**
 * The app's preferences: the signed-in user, cached responses as JSON under their keys, and the
 * purchase flags that setPurchased stores. Callers reach it as getAppPreferences(context), and
 * know its purchase checks under several names.
 */
public class AppPreferences {

    public final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("galvovan", Context.MODE_PRIVATE);
    }

    // A guest (userId "0") until someone signs in.
    public User getUser() {
        String json = prefs.getString("user", null);
        return json == null ? new User() : User.Companion.convertJsonToUser(json);
    }

    public void saveUser(User user) {
        prefs.edit().putString("user", gson.toJson(user)).apply();
    }

    // An empty page, also used as the JSON fallback of a category response.
    public WallpaperResponse getDefaultResponse() {
        return new WallpaperResponse();
    }

    public WallpaperResponse getSavedResponse(String key) {
        String json = prefs.getString(key, null);
        // A key that was never saved gives an empty page rather than null.
        return json == null ? getDefaultResponse() : WallpaperResponse.convertJsonToWallpaperResponse(json);
    }

    public void saveResponse(String key, WallpaperResponse response) {
        prefs.edit().putString(key, gson.toJson(response)).apply();
    }

    // The mobile categories that the category tab stored under "categoryResponse".
    public CategoryResponse cachedCategories() {
        // The fallback serializes to {"data":[],"from":0}. CategoryResponse reads data and ignores
        // from, so the result is an empty list with no next page.
        return CategoryResponse.convertJsonToCategoryResponse(
                prefs.getString("categoryResponse", gson.toJson(getDefaultResponse())));
    }

    // Called when the store reports a purchase: sku is "lifetime", "monthly" or a category id.
    public void setPurchased(String sku, boolean purchased) {
        // For example, setPurchased("monthly", true) writes purchased_monthly, which isPurchased
        // reads. Passing false revokes the purchase but keeps the key.
        prefs.edit().putBoolean("purchased_" + sku, purchased).apply();
    }

    public boolean isPurchased() {
        // Only the lifetime and monthly flags count here; a category purchase alone never makes
        // this true.
        return prefs.getBoolean("purchased_lifetime", false) || prefs.getBoolean("purchased_monthly", false);
    }

    public boolean isPremium() { return isPurchased(); }

    public boolean isSubscribed() { return isPurchased(); }

    public boolean f() { return isPurchased(); }

    public boolean hasCategoryAccess(String categoryId) {
        return prefs.getBoolean("purchased_" + categoryId, false);
    }

    public boolean isCategoryUnlocked(String categoryId) { return hasCategoryAccess(categoryId); }
}

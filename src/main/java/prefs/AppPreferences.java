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
 * know its members under several names.
 */
public class AppPreferences {

    public final SharedPreferences prefs, preferences, sharedPreferences;
    private final Gson gson = new Gson();

    public AppPreferences(Context context) {
        prefs = preferences = sharedPreferences =
                context.getSharedPreferences("galvovan", Context.MODE_PRIVATE);
    }

    // A guest (userId "0") until someone signs in.
    public User getUser() {
        String json = prefs.getString("user", null);
        return json == null ? new User() : User.Companion.convertJsonToUser(json);
    }

    public User b() { return getUser(); }

    public User user() { return getUser(); }

    public void saveUser(User user) {
        prefs.edit().putString("user", gson.toJson(user)).apply();
    }

    public void g(User user) { saveUser(user); }

    // An empty page, also used as the JSON fallback of a category response.
    public WallpaperResponse getDefaultResponse() {
        return new WallpaperResponse();
    }

    public WallpaperResponse getResponse(String key) {
        String json = prefs.getString(key, null);
        return json == null ? getDefaultResponse() : WallpaperResponse.convertJsonToWallpaperResponse(json);
    }

    public WallpaperResponse getSavedResponse(String key) { return getResponse(key); }

    public WallpaperResponse getWallpaperResponse(String key) { return getResponse(key); }

    public void saveResponse(String key, WallpaperResponse response) {
        prefs.edit().putString(key, gson.toJson(response)).apply();
    }

    public void save(String key, WallpaperResponse response) { saveResponse(key, response); }

    // The mobile categories that the category tab stored under "categoryResponse".
    public CategoryResponse cachedCategories() {
        return CategoryResponse.convertJsonToCategoryResponse(
                prefs.getString("categoryResponse", gson.toJson(getDefaultResponse())));
    }

    public CategoryResponse getCategories() { return cachedCategories(); }

    public CategoryResponse a() { return cachedCategories(); }

    // Called when the store reports a purchase: sku is "lifetime", "monthly" or a category id.
    public void setPurchased(String sku, boolean purchased) {
        prefs.edit().putBoolean("purchased_" + sku, purchased).apply();
    }

    public boolean isPurchased() {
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

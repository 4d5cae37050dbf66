package prefs

import org.robolectric.RuntimeEnvironment
import androidx.work.t_2
import com.galvovan.wallpapers.data.models.User
import com.galvovan.wallpapers.data.models.Wallpaper
import com.galvovan.wallpapers.data.response.WallpaperResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val prefs = t_2.V(RuntimeEnvironment.getApplication())

    @Test
    fun purchaseFlagsComeOnlyFromSetPurchased() {
        assertFalse(prefs.isPurchased() || prefs.isPremium() || prefs.isSubscribed() || prefs.f())
        prefs.setPurchased("7", true)
        assertTrue(prefs.hasCategoryAccess("7") && prefs.isCategoryUnlocked("7"))
        assertFalse(prefs.hasCategoryAccess("8") || prefs.isPremium())
        prefs.setPurchased("monthly", true)
        assertTrue(prefs.isPurchased() && prefs.isPremium() && prefs.isSubscribed() && prefs.f())
    }

    @Test
    fun responsesAreSavedByKeyAndTheUserStartsAsGuest() {
        assertTrue(prefs.getSavedResponse("SLIDE_WALLS").data.isEmpty())
        prefs.save("SLIDE_WALLS", WallpaperResponse(mutableListOf(Wallpaper(3, 1, "i", "t", "b", true)), "next", 1))
        assertEquals(3, t_2.V(RuntimeEnvironment.getApplication()).getWallpaperResponse("SLIDE_WALLS").data[0].id)
        assertTrue(prefs.getResponse("FREE-1false").data.isEmpty())

        assertEquals("0", prefs.user.userId)
        prefs.saveUser(User(4, "uid", "Ann", "a@b", "", true))
        assertEquals(User(4, "uid", "Ann", "a@b", "", true), prefs.b())
    }
}

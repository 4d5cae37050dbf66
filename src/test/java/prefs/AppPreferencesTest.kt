/*
 * Checks that a fresh preferences store reports no purchase, premium or subscription and that f()
 * is false. It also checks that setPurchased grants only what its key names. A category id such as
 * "7" unlocks that category alone, and "8" stays locked. "monthly" turns on every whole-app flag.
 */
package prefs

import org.robolectric.RuntimeEnvironment
import util.getAppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val prefs = getAppPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun purchaseFlagsComeOnlyFromSetPurchased() {
        assertFalse(prefs.isPurchased() || prefs.isPremium() || prefs.isSubscribed() || prefs.f())
        prefs.setPurchased("7", true)
        assertTrue(prefs.hasCategoryAccess("7") && prefs.isCategoryUnlocked("7"))
        assertFalse(prefs.hasCategoryAccess("8") || prefs.isPremium())
        prefs.setPurchased("monthly", true)
        assertTrue(prefs.isPurchased() && prefs.isPremium() && prefs.isSubscribed() && prefs.f())
    }
}

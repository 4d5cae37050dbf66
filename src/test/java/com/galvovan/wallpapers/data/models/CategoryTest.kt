/*
 * Round-trips a Category through an Android Parcel under Robolectric, which provides a working
 * Parcel on the JVM.
 */
package com.galvovan.wallpapers.data.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A category travels to CollectionActivity in a parcel: every field, its wallpapers and the
// timestamps after them come back as they were.
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Test
    fun categoryTravelsInAParcel() {
        // Every field is set. The nested list holds one fully set Wallpaper and one given only its
        // first two values, so default values are carried too.
        val category = Category(7, "Sky", "Clouds", "t.png", "desktop", true, true, "sku", 47, false,
            listOf(Wallpaper(1, 7, "a.png", "a_t.png", "a_b.png", true), Wallpaper(2, 7)), 5, 6)
        val parcel = Parcel.obtain()
        category.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written field; the comparison then
        // uses Category's equals.
        parcel.setDataPosition(0)
        assertEquals(category, Category.CREATOR.createFromParcel(parcel))
    }
}

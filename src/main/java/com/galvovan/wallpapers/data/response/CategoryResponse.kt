/*
 * Turns one JSON page of categories into their list and the next page's URL, which is null when
 * the key is absent.
 */
package com.galvovan.wallpapers.data.response

import com.galvovan.wallpapers.data.models.Category
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

// One page of categories; every field has a default, so Gson keeps it when the JSON leaves it out.
data class CategoryResponse(
    @SerializedName("data")
    val data: MutableList<Category> = ArrayList(),
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null
) {
    companion object {
        /**
         * A new Gson is made on each call, and malformed JSON makes fromJson throw.
         */
        @JvmStatic
        fun convertJsonToCategoryResponse(root: String): CategoryResponse =
            Gson().fromJson(root, CategoryResponse::class.java)
    }
}

package app.collections

import util.getAppPreferences

import com.google.gson.Gson
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpapers.data.response.CategoryResponse

import network.ResponseCallback

// Handles category responses for [CollectionFragment]: kind 0 replaces and caches the list,
// any other kind appends the next page to the current list.
class CategoriesResponseCallback(private val fragment: CollectionFragment, private val kind: Int) : ResponseCallback {
    override fun onResponse(response: Any) = Unit
    override fun onSuccess(response: Any) {
        when (kind) {
            0 -> {
                // The response is stored before the cache write, so the JSON written is exactly
                // this response.
                fragment.categoryResponse = response as CategoryResponse
                val database = getAppPreferences(fragment.requireContext())
                val json = Gson().toJson(fragment.categoryResponse)
                // The whole first page replaces the stored copy under "categoryResponse".
                database.prefs.edit().putString("categoryResponse", json).apply()
                val data = fragment.categoryResponse!!.data
                fragment.collectionAdapter.submitList(data)
                // Stops the pull-to-refresh indicator whichever path started the request.
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                // Replacing the response makes its nextPageUrl drive the next page request.
                fragment.categoryResponse = (response as CategoryResponse)
                val data = response.data
                // A fresh list is built from the shown items plus the new page, so earlier pages
                // are kept in order.
                val list = ArrayList<Category>()
                list.addAll(fragment.collectionAdapter.currentList)
                list.addAll(data)
                fragment.isLoading = false
                fragment.collectionAdapter.submitList(list)
                fragment.binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    // A failed request ends the pull and lets the list's end ask again.
    override fun onError(response: Any) {
        fragment.isLoading = false
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}

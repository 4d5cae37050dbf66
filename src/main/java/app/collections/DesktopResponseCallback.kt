package app.collections

import util.getAppPreferences

import com.google.gson.Gson
import com.galvovan.wallpapers.data.models.Category
import com.galvovan.wallpapers.data.response.CategoryResponse

import network.ResponseCallback

// Handles category responses for [DesktopFragment]: kind 0 replaces and caches the list,
// any other kind appends the next page to the current list.
class DesktopResponseCallback(private val fragment: DesktopFragment, private val kind: Int) : ResponseCallback {
    override fun onResponse(response: Any) = Unit
    override fun onSuccess(response: Any) {
        when (kind) {
            0 -> {
                fragment.categoryResponse = response as CategoryResponse
                val data = fragment.categoryResponse!!.data
                val database = getAppPreferences(fragment.requireContext())
                val json = Gson().toJson(fragment.categoryResponse)
                // The whole first page replaces the stored copy under "desktopResponse".
                database.prefs.edit().putString("desktopResponse", json).apply()
                fragment.collectionAdapter.submitList(data)
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            else -> {
                // Replacing the response makes its nextPageUrl drive the next page request.
                fragment.categoryResponse = (response as CategoryResponse)
                val data = response.data
                // A fresh list is built from the shown items plus the new page, so earlier pages
                // are kept in order.
                val list = ArrayList<Category>()
                list.addAll(fragment.collectionAdapter.getItems())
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

package app.collections

import app.eldania.ThunkDispatcher
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.g0_2
import androidx.recyclerview.widget.RecyclerView
import util.getAppPreferences

import app.utils.BounceEdgeEffectFactory
import databinding.FragmentCollectionBinding
import app.wallpaper.ui.CollectionAdapter
import app.galvovan.util.WallpaperHelper

import com.galvovan.wallpapers.data.response.CategoryResponse

/**
 * A simple [Fragment] subclass showing the mobile collections.
 */
class CollectionFragment : Fragment() {

	/**
	 * Inflated once per fragment instance; later onCreateView calls return the same root.
	 */
	val binding: FragmentCollectionBinding by lazy { binding() }

	lateinit var collectionAdapter: CollectionAdapter
	var categoryResponse: CategoryResponse? = null
	var isLoading: Boolean = false

	init {
		// The instance is not kept.
		g0_2()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		arguments?.let {
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return binding.root
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onResume() {
		// With a response already held, resuming fetches the next page instead of reloading the
		// first.
		if (categoryResponse != null) {
			loadNextPage()
		} else {
			loadCategories()
		}

		super.onResume()
	}

	override fun onStop() {
		// Runs before super.onStop().
		WallpaperHelper.enqueue("COLL")
		super.onStop()
	}

	private fun binding(): FragmentCollectionBinding {
		return ThunkDispatcher(this, 2)() as FragmentCollectionBinding
	}

	private fun loadCategories() {
		val database = getAppPreferences(requireContext())
		val userId = database.getUser().id.toString()
		val platform = "mobile"
		val type = "COLL"
		WallpaperHelper.fetchCategories(
			type,
			userId,
			platform,
			CategoriesResponseCallback(this, 0),
		)
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Created here, before onResume, because both response callbacks use this adapter.
		collectionAdapter = CollectionAdapter(requireContext(), requireActivity())

		val database = getAppPreferences(requireContext())
		val categoryResponse = database.cachedCategories()

		binding.recyclerView.apply {
			this.adapter = collectionAdapter
			edgeEffectFactory = BounceEdgeEffectFactory()
		}
		// The cached list is shown at once, before any network result arrives.
		collectionAdapter.submitList(categoryResponse.data)

		binding.swipeRefresh.setOnRefreshListener {
			loadCategories()
		}

		// The binding outlives the view, so a recreated view drops the listener added last time.
		binding.recyclerView.clearOnScrollListeners()
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			// canScrollVertically(1) is false once the list cannot scroll further down.
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				// Reached the bottom of the list.
				if (!recyclerView.canScrollVertically(1)) {
					loadNextPage()
				}
			}

		})
	}

	/**
	 * A null nextPageUrl means there is no further page, so nothing is requested; nor is one while
	 * the last page asked for has not come yet (its append or its failure clears isLoading).
	 */
	private fun loadNextPage() {
		if (categoryResponse != null) {
			val url = categoryResponse!!.nextPageUrl
			if (url != null && !isLoading) {
				isLoading = true
				WallpaperHelper.fetchWallpapersFromUrl(
					"COLL",
					url,
					CategoriesResponseCallback(this, 1),
					// The next page is a category page too.
					CategoryResponse::class.java,
				)
			}
		} else {
			loadCategories()
		}
	}
}

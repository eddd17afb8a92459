package com.selrino.provider.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once when the last item comes into view. It is not called again until the
 * item count grows (a page or a progress row was added), so an empty last page ends the paging.
 */
abstract class RecyclerEndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = false

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total > previousTotal) loading = false
        previousTotal = total

        if (!loading && total > 0 && layoutManager.findLastVisibleItemPosition() == total - 1) {
            loading = true
            onLoadMore()
        }
    }
}

/*
 * Shows a paged list of past requests: onCreate fetches page 1, and each scroll to the end fetches
 * the page held in pageNumber. The activity and RequestListAdapter share one ArrayList, where a
 * trailing null is the adapter's loading row. Each response in onGetRequests strips that row
 * first. It then either shows the empty view for an empty first page or appends the page and
 * advances pageNumber.
 */
package com.selrino.provider.ui.sidemenu.requestlist

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.databinding.ActivityRequestsListBinding
import com.selrino.provider.sidemenu.requestlist.RequestListContract
import com.selrino.provider.sidemenu.requestlist.RequestListPresenter
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.RecyclerEndlessScrollListener
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show

class RequestListActivity :
    BaseActivityImpl<ActivityRequestsListBinding, RequestListContract.View, RequestListContract.Presenter>(),
    RequestListContract.View {

    override var presenter: RequestListContract.Presenter =
        RequestListPresenter(Injection.provideRepository())

    /**
     * The adapter is given this same instance, so the requests added here and the adapter's null
     * loading row live in one list.
     */
    private val requestList: ArrayList<Request?> by lazy { ArrayList<Request?>() }

    /**
     * Next page to fetch. It starts at 1 and only grows after a response that is not an empty
     * first page.
     */
    var pageNumber = 1

    private val requestsAdapter: RequestListAdapter by lazy {
        RequestListAdapter(
            requestList,
            ::onRequestClick
        )

    }

    override fun setUpViews() = binding?.apply {

        ActivityUtil.setUpToolbar(this@RequestListActivity,R.id.toolbar,getString(R.string.txt_previous_orders),true)
        rcvRequests.adapter = requestsAdapter
        rcvRequests.setHasFixedSize(true)
        (rcvRequests.layoutManager as LinearLayoutManager)
            .let {
            rcvRequests.addOnScrollListener(object: RecyclerEndlessScrollListener(it){
                override fun onLoadMore() {
                    // The flag stays true until hideLoading runs, so repeated scroll callbacks
                    // cannot send a second request for the same page.
                    if (requestsAdapter.isLoading) return
                    requestsAdapter.showLoading(true)
                    // pageNumber already points at the next page; it advances when a page arrives
                    presenter.getRequests(pageNumber)

                }

            })
        }
    }

    override fun setOnClickListeners() = binding?.apply {

    }

    override fun onBindView() = ActivityRequestsListBinding.inflate(layoutInflater)

    override fun onGetRequests(requests: List<Request>?) {
        // Removes the trailing null first, because appending before this would leave the loading
        // row in the middle of the list.
        hideLoading()
        // A null list on page 1 fails this test, so it takes the else branch and still advances
        // pageNumber.
        if (pageNumber==1&&requests?.isEmpty()==true)
            binding?.layNoResults?.root?.show()
        else {
            binding?.layNoResults?.root?.remove()
            pageNumber++
            requests?.let {
                requestList.addAll(it)
            }
            requestsAdapter.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        requestsAdapter.showLoading(false)
    }

    private fun onRequestClick(position: Int) {

        val request = requestList[position]
        // A null entry (the loading row) or any other status falls through to the snackbar, so
        // only completed requests pass their id on.
        if (request?.status=="completed")
        ActivityUtil.goToActivity(
            this,
            RequestDetailsActivity::class.java,
            bundleOf(
                "KEY_OBJECT" to request.id,
                "FROM_REQUEST_LIST_SCREEN" to true
            )
        )
        else
            showMessage(binding?.root,
                getString(R.string.msg_open_completed_request), "SNACKBAR")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        presenter.getRequests(pageNumber)
    }
}

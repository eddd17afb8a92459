/*
 * Shows the saved user's services in a scrolling list. On create, the activity asks the presenter
 * for the list, and the presenter answers through onGetServices, which copies the items into
 * serviceList. The adapter built in setUpViews wraps that same list object, so adding items and
 * calling notifyDataSetChanged is enough to redraw the rows. If the list is still empty after an
 * update, the no-results layout is shown.
 */
package com.selrino.provider.ui.sidemenu.services

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.Service
import com.selrino.provider.databinding.ActivityServiceListBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.show

class ServicesActivity :
    BaseActivityImpl<ActivityServiceListBinding, ServicesContract.View, ServicesContract.Presenter>(),
    ServicesContract.View {
    override var presenter: ServicesContract.Presenter = ServicesPresenter(Injection.provideRepository())
    /**
     * Shared with ServicesAdapter by reference, so it is only appended to and never replaced.
     */
    private val serviceList: ArrayList<Service> by lazy { arrayListOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getServicesList()
    }

    override fun onGetServices(services: List<Service>?) {
        binding?.also { binding ->
            binding.llRootView.show()
            // Items are appended, so a second call adds them after the first batch, and a null
            // argument leaves the list unchanged.
            services?.also { serviceList.addAll(it) }
            binding.rcvServices.adapter?.notifyDataSetChanged()
            if (serviceList.isEmpty()) {
                binding.layNoResults.root.show()
            }
        }
    }

    override fun onBindView(): ActivityServiceListBinding =
        ActivityServiceListBinding.inflate(layoutInflater)

    override fun setUpViews() = binding?.also {
        ActivityUtil.setUpToolbar(
            this, R.id.toolbar, getString(R.string.txt_services),
            true
        )
        it.rcvServices.adapter = ServicesAdapter(serviceList)
        it.rcvServices.layoutManager = LinearLayoutManager(this)
        it.rcvServices.setHasFixedSize(true)
    }

    override fun setOnClickListeners() = binding

}

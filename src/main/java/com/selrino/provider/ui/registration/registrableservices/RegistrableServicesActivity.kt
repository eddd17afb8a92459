/*
 * Lets a provider choose the services to register for and passes the chosen ids on inside the
 * current registration stage. On creation it asks the presenter for the services and appends the
 * result to servicesList. That is the same list the adapter displays and updates, so
 * notifyDataSetChanged redraws it. The Continue button then sends those same objects, with their
 * checked flags, to the presenter for checking.
 */
package com.selrino.provider.ui.registration.registrableservices

import android.os.Bundle
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.databinding.ActivityRegistrableServicesBinding
import com.selrino.provider.ui.registration.RegistrationHandler
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.show

class RegistrableServicesActivity :
    BaseActivityImpl<ActivityRegistrableServicesBinding, RegistrableServicesContract.View, RegistrableServicesContract.Presenter>(),
    RegistrableServicesContract.View {

    override var presenter: RegistrableServicesContract.Presenter = RegistrableServicesPresenter(
        Injection.provideRepository()
    )

    /**
     * Read on first use from the launching intent's KEY_OBJECT extra; the activity must be started
     * with a Stage there for the cast to succeed.
     */
    private val stage by lazy {
        intent?.extras?.getParcelable<Stage>("KEY_OBJECT") as Stage
    }

    private val servicesList: ArrayList<RegistrableService> by lazy {
        ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.getRegistrableServices()
    }

    override fun onGetRegistrableServices(services: List<RegistrableService>?) {
        binding?.apply {
            llRootView.show()
            services?.let {
                // Each delivery appends, so a repeated delivery adds the services again rather
                // than replacing them.
                servicesList.addAll(it)
            }
            rcvServices.adapter?.notifyDataSetChanged()
        }
    }

    override fun onValidSelection(servicesIds: List<Int>) {
        // The chosen ids are set on the stage object in place before it is handed to
        // RegistrationHandler.
        RegistrationHandler.updateStage(this, stage.also { it.services = servicesIds })
    }

    override fun onBindView(): ActivityRegistrableServicesBinding =
        ActivityRegistrableServicesBinding.inflate(layoutInflater)

    override fun setOnClickListeners(): ActivityRegistrableServicesBinding? {
        return binding?.apply {
            btnContinue.onClick {
                presenter.checkServicesSelection(servicesList)
            }
        }
    }

    override fun setUpViews(): ActivityRegistrableServicesBinding? {
        return binding?.apply {
            ActivityUtil.setUpToolbar(this@RegistrableServicesActivity, R.id.toolbar, "", true)
            rcvServices.apply {
                adapter = RegistrableServiceAdapter(servicesList)
                setHasFixedSize(true)
            }
        }
    }

}

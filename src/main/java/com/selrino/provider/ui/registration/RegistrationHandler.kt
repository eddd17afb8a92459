/*
 * Moves a provider through the registration steps by fetching or updating their stage in the
 * repository and opening the screen for that stage. startRegistration and updateStage both show
 * the loading indicator and hide it in each callback path. They then either route with
 * goToNextStage or report the error. Routing keys on the stage name, and the stage object travels
 * to the next screen in a bundle.
 */
package com.selrino.provider.ui.registration

import androidx.core.os.bundleOf
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.registration.documents.DocumentsActivity
import com.selrino.provider.ui.registration.personalinfo.PersonalInfoActivity
import com.selrino.provider.ui.registration.registrableservices.RegistrableServicesActivity
import com.selrino.provider.ui.registration.vehicleinfo.VehicleInfoActivity
import com.selrino.provider.utils.ActivityUtil

object RegistrationHandler {

    /**
     * A null stage or null stage name routes to home with a cleared back stack, and a name outside
     * the four known ones opens nothing. Example: the name "vehicle_info" opens
     * VehicleInfoActivity with the stage under KEY_OBJECT.
     */
    fun goToNextStage(context: BaseActivityImpl<*, *, *>, stage: Stage?) {
        if (stage == null || stage.name == null)
            ActivityUtil.goToWithClearStack(context, HomeActivity::class.java, null)
        else when (stage.name) {
            "personal_info" -> ActivityUtil.goToActivity(context,
                PersonalInfoActivity::class.java, bundleOf("KEY_OBJECT" to stage))


            "services_info" -> ActivityUtil.goToActivity(context,
                RegistrableServicesActivity::class.java, bundleOf("KEY_OBJECT" to stage))


            "missing_documents" -> ActivityUtil.goToActivity(context,
                DocumentsActivity::class.java, bundleOf("KEY_OBJECT" to stage))


            "vehicle_info" -> ActivityUtil.goToActivity(context,
                VehicleInfoActivity::class.java, bundleOf("KEY_OBJECT" to stage))

            else -> {
            }
        }
    }

    fun showError(context: BaseActivityImpl<*, *, *>, error: MorniError) {
        // Shows the error's message as a toast with no title.
        context.showMessage(null, error.message, "TOAST")
    }

    fun startRegistration(context: BaseActivityImpl<*, *, *>) {
        context.showLoading()
        Injection.provideRepository().getRegistrationStage(object :
            DataSource.GetRegistrationStageCallback {

            override fun onGetRegistrationStage(stage: Stage?) {
                context.hideLoading()
                goToNextStage(context, stage)
            }

            override fun onFailure(error: MorniError) {
                context.hideLoading()
                showError(context, error)
            }
        })
    }

    /**
     * Sends the given stage to the repository and routes with the stage returned in the reply, not
     * the one that was sent.
     */
    fun updateStage(context: BaseActivityImpl<*, *, *>, stage: Stage?) {
        context.showLoading()
        Injection.provideRepository().updateStage(stage,
            object : DataSource.UpdateStageCallback {

                override fun onUpdateStage(stage: Stage?) {
                    context.hideLoading()
                    goToNextStage(context, stage)
                }

                override fun onFailure(error: MorniError) {
                    context.hideLoading()
                    showError(context, error)
                    // Besides the toast, each field-level element is shown against its field; a
                    // null element passes a null name and message.
                    error.elements?.let {
                        if (it.isNotEmpty())
                            for (element in it) {
                                context.showInvalidInputMsg(element?.fieldName, element?.message)
                            }
                    }
                }
            })

    }
}

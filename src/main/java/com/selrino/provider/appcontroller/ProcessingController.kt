/*
 * Turns push notifications and request statuses into status changes, screens and views on one
 * shared HomeActivity, and runs the steps that end a service with a receipt. processNotification
 * drops repeats, alerts the user, then branches on notification type, while processRequest
 * branches on request status and hands "fulfilled" and "in_service" requests to the two handler
 * lambdas, which choose by service kind. The receipt chain runs handleGenerateReceipt, then
 * prepareReceipt, then addPurchaseCost if needed, then generateReceipt, which flushes saved
 * location points before the repository call and ends on WaitingActivity. init must run before
 * anything that uses homeActivity: view changes are skipped while it is null, and navigateTo
 * passes a null context. Addon choices stored by onFinishAddonsSelection are read later when an
 * RSA receipt is built.
 */
package com.selrino.provider.appcontroller

import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.location.LocationPoint
import com.selrino.provider.data.model.notification.AppNotification
import com.selrino.provider.data.model.request.Addon
import com.selrino.provider.data.model.request.PerformedAddon
import com.selrino.provider.data.model.request.ReceiptGenerationRequest
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.request.metaData.MetaData
import com.selrino.provider.data.model.user.UserLocation
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.socket.SocketInteractor
import com.selrino.provider.ui.collection.CollectionActivity
import com.selrino.provider.ui.collection.InformCollectionActivity
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.inroute.InRouteView
import com.selrino.provider.ui.home.views.membershipRequest.MembershipRequestView
import com.selrino.provider.ui.home.views.newrequest.NewRequestView
import com.selrino.provider.ui.home.views.services.addons.AddonsActivity
import com.selrino.provider.ui.home.views.services.fullsolution.coa.COAActivity
import com.selrino.provider.ui.home.views.services.fullsolution.da.DAActivity
import com.selrino.provider.ui.home.views.services.fullsolution.view.FullSolutionView
import com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview.PickAndDropFulfilledView
import com.selrino.provider.ui.home.views.services.pickanddrop.inserviceview.PickAndDropInServiceView
import com.selrino.provider.ui.home.views.services.tow.TowServiceView
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.ui.photos.PhotosActivity
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.ui.vehicle.transportation.VehicleTransportationActivity
import com.selrino.provider.ui.vehicle.verification.VehicleVerificationActivity
import com.selrino.provider.ui.waiting.WaitingActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.ServicesUtil
import com.selrino.provider.utils.UserUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.hasRequiredPhotos
import com.selrino.provider.utils.extensions.isBetweenCity
import com.selrino.provider.utils.extensions.isFullSolution
import com.selrino.provider.utils.extensions.isPickAndDrop
import com.selrino.provider.utils.extensions.isRSA
import com.selrino.provider.utils.extensions.isTow
import com.selrino.provider.utils.extensions.isTransportationAgreementRequired
import com.selrino.provider.utils.extensions.isVehicleNotVerified
import io.realm.RealmResults

object ProcessingController {

    /**
     * Set only by init. Every view change and every navigateTo here goes through this reference,
     * so calls made before init have no screen to act on.
     */
    internal var homeActivity: HomeActivity? = null
    /**
     * These three fields hold the choices from onFinishAddonsSelection until handleGenerateReceipt
     * copies them into an RSA receipt. They keep their values until the next call to
     * onFinishAddonsSelection.
     */
    private var addonsList: List<Addon>? = null
    private var addonAdditionalCost: Double? = null
    private var addonAdditionalCostUriPath: String? = null

    /**
     * Remembers only the single most recent notification, so isDuplicateNotification catches
     * back-to-back repeats and nothing older.
     */
    private val lastNotification = object {
        var id: String? = null
        var type: String? = null
    }

    /**
     * Compares uid and type with the previous notification, then stores the new pair. For the
     * sequence A, B, A the second A passes because B replaced it. Both remembered fields start as
     * null, so a first notification whose uid and type are both null counts as a duplicate.
     */
    private fun isDuplicateNotification(notification: AppNotification): Boolean {
        if (lastNotification.id == notification.uid && lastNotification.type == notification.type)
            return true

        lastNotification.id = notification.uid
        lastNotification.type = notification.type

        return false
    }

    /**
     * Navigates to the collection screen that matches the request's total due amount.
     *
     * @param request
     */
    private fun checkTotalDueAmountAndNavigate(request: Request) {
        // A missing receipt or a missing totalDue counts as 0.0. Only an exact 0.0 opens
        // InformCollectionActivity; any other amount, for example 0.01, opens CollectionActivity.
        val totalDue = request.receipt?.totalDue ?: 0.0
        val clazz = if (totalDue == 0.0)
            InformCollectionActivity::class.java
        else
            CollectionActivity::class.java

        navigateTo(request.id, clazz)
    }

    /**
     * Adds the purchase cost, then generates the receipt.
     *
     * @param context
     * @param request
     * @param receiptRequest
     */
    private fun addPurchaseCost(
        context: BaseActivityImpl<*, *, *>?,
        request: Request?,
        receiptRequest: ReceiptGenerationRequest,
    ) {
        // The loader is not hidden on success, because generateReceipt shows it again and hides it
        // when the receipt call finishes.
        context?.showLoading()

        Injection.provideRepository().addPurchaseCost(
            request?.id,
            receiptRequest,
            object : DataSource.AddPurchaseCostCallback {
                override fun onAddPurchaseCost() {
                    // The same receiptRequest is passed on, and generateReceipt does not check
                    // additionalCostUriPath again, so the purchase cost is added only once per
                    // chain.
                    generateReceipt(context, request, receiptRequest)
                }

                override fun onFailure(error: MorniError) {
                    context?.apply {
                        hideLoading()
                        showMessage(null, error.message, "TOAST")
                    }
                }
            }
        )
    }

    /**
     * Sends the saved points, then generates the receipt.
     *
     * @param context
     * @param request
     * @param receiptRequest
     */
    private fun generateReceipt(
        context: BaseActivityImpl<*, *, *>?,
        request: Request?,
        receiptRequest: ReceiptGenerationRequest,
    ) {
        context?.showLoading()

        // Stored location points are sent before the receipt is requested. The receipt call also
        // runs when reading the points fails, because sendSavedPointsIfAny calls its block on both
        // paths.
        sendSavedPointsIfAny {
            Injection.provideRepository().generateReceipt(
                request?.id,
                receiptRequest,
                object : DataSource.GenerateReceiptCallback {
                    override fun onFailure(error: MorniError) {
                        context?.apply {
                            hideLoading()
                            showMessage(null, error.message, "TOAST")
                        }
                    }

                    override fun onGenerateReceipt() {
                        // The user goes offline before the loader is hidden and WaitingActivity
                        // opens for this request id.
                        UserUtil.changeUserStatus("offline")
                        context?.hideLoading()
                        navigateTo(request?.id, WaitingActivity::class.java)
                    }
                }
            )
        }

    }

    /**
     * handle generate receipt
     *
     * @param context
     * @param request
     */
    private fun handleGenerateReceipt(context: BaseActivityImpl<*, *, *>?, request: Request?) {
        val receiptRequest = ReceiptGenerationRequest()

        if (request == null) {
            return
        }

        // RSA requests take their addons and extra cost from the fields stored earlier. Every
        // other request instead gets a one-time current location as lastLocation.
        if (request.isRSA()) {
            receiptRequest.performedAddons = addonsList?.map {
                PerformedAddon(it.id, it.currentQuantity.toInt())
            }
            receiptRequest.additionalCost = addonAdditionalCost
            receiptRequest.additionalCostUriPath = addonAdditionalCostUriPath
            prepareReceipt(context, request, receiptRequest)
        } else {
            context?.apply {
                // With a null context no location is requested and no receipt is prepared. A null
                // location still produces a UserLocation, with an empty string and null
                // coordinates.
                LocationUtil.getCurrentLocationOneTime(this) {
                    receiptRequest.lastLocation = UserLocation(
                        "",
                        it?.latitude, it?.longitude
                    )
                    prepareReceipt(context, request, receiptRequest)
                }
            }
        }
    }

    /**
     * send notification
     *
     * @param notification
     */
    private fun notifyUser(notification: AppNotification) {
        // In the background on Android 10 and later, the platform limits starting activities, and
        // this branch only posts a high-priority notification that targets HomeActivity. Older
        // versions also open HomeActivity directly with a cleared stack. In the foreground a plain
        // notification is all that happens.
        if (MorniProviderApp.isInBackground) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //HIGH PRIORITY FOR ANDROID 10+
                DeviceNotificationHelper.sendHighPriorityNotification(
                    notification,
                    HomeActivity::class.java
                )
            } else {
                DeviceNotificationHelper.sendNotification(notification)
                navigateToWithClearStack(notification.requestPayload?.id, HomeActivity::class.java)
            }
        } else {
            DeviceNotificationHelper.sendNotification(notification)
        }
    }

    /**
     * Adds the purchase cost first when an additional cost file is attached, otherwise generates the receipt.
     *
     * @param context
     * @param request
     * @param receiptRequest
     */
    internal fun prepareReceipt(
        context: BaseActivityImpl<*, *, *>?,
        request: Request?,
        receiptRequest: ReceiptGenerationRequest,
    ) {
        // A blank path counts as absent. For example, "  " skips addPurchaseCost and goes straight
        // to generateReceipt.
        if (!receiptRequest.additionalCostUriPath.isNullOrBlank()) {
            addPurchaseCost(context, request, receiptRequest)
        } else {
            generateReceipt(context, request, receiptRequest)
        }
    }

    /**
     * The request id travels under "KEY_OBJECT", and the screen is started from homeActivity's
     * context.
     */
    private fun navigateTo(requestId: String?, clazz: Class<*>) {
        ActivityUtil.goToActivity(
            homeActivity?.getContext(),
            clazz,
            bundleOf("KEY_OBJECT" to requestId)
        )
    }

    /**
     * Needs no activity context, so it still works while homeActivity is null.
     */
    private fun navigateToWithClearStack(requestId: String?, clazz: Class<*>) {
        ActivityUtil.goToWithClearStack(clazz, bundleOf("KEY_OBJECT" to requestId))
    }

    @JvmStatic
    fun processNotification(notification: AppNotification) {
        // A repeat is dropped before the device notification, so the user is not alerted twice.
        if (isDuplicateNotification(notification))
            return

        // Runs for every notification that is not a repeat, including types that only change
        // status or do nothing else, such as "request_rating".
        notifyUser(notification)
        // Each matched type returns early. A null type, or a type not listed, falls through to the
        // generic handling after this block.
        notification.type?.let {

            when (it) {
                "currently_offline" -> {
                    UserUtil.changeUserStatus("offline")
                    return
                }

                "new_management_message" -> {
                    homeActivity?.increaseBudgeNumber()
                    return
                }

                "update_user" -> {
                    homeActivity?.updateUser()
                    return
                }

                "new_request" -> {
                    // New requests are keyed by the payload's notificationId, while
                    // "update_request" below passes the request id itself.
                    redirectUser(notification, notification.requestPayload?.notificationId)
                    return
                }

                "request_rating" -> {
                    return
                }

                "update_request" -> {
                    redirectUser(notification, notification.requestPayload?.id)
                    return
                }

                "winner_provider",
                "provider_arrival_from_admin" -> {
                    UserUtil.changeUserStatus("busy")
                    navigateToWithClearStack(
                        notification.requestPayload?.id,
                        HomeActivity::class.java
                    )
                    return
                }

                "receipt_generation" -> {
                    UserUtil.changeUserStatus("offline")
                    navigateToWithClearStack(
                        notification.requestPayload?.id,
                        RequestDetailsActivity::class.java
                    )
                    return
                }
            }

        }

        // Fallback for unknown or null types: the user goes online, homeActivity's views are
        // cleared behind an alert, and the message is broadcast with action
        // "ACTION_REQUEST_UPDATES".
        UserUtil.changeUserStatus("online")
        showAlert(notification.message)
        MorniProviderApp.instance.sendBroadcast(Intent().apply {
            action = "ACTION_REQUEST_UPDATES"
            putExtra("KEY_UPDATES", notification.message)
        })
    }

    /**
     * redirect user based on notification type
     *
     * @param notification
     * @param requestId
     */
    private fun redirectUser(notification: AppNotification, requestId: String?) {
        // The view change is posted with runOnUiThread. Only "new_request" adds a NewRequestView;
        // any other type makes homeActivity reload the current request.
        homeActivity?.run {
            runOnUiThread {
                if (notification.type == "new_request") {
                    onAddView(NewRequestView(this, requestId))
                } else {
                    getCurrentRequest()
                }
            }
        }
    }

    /**
     * send pending points
     */
    private fun sendSavedPointsIfAny(
        func: () -> Unit,
    ) {
        // Each saved point is sent over the socket and then deleted from Realm. func runs once
        // after the loop, or once on failure, so the caller always continues.
        Injection.provideRepository().getSavedPoints(
            object : DataSource.RetrieveLocationPointsCallBack {
                override fun onFailure(error: MorniError) {
                    func()
                }

                override fun onGetSavedLocationPoints(points: RealmResults<LocationPoint>) {
                    for (point in points) {
                        SocketInteractor.getInstance().sendPoint(point)
                        point.deleteFromRealm()
                    }

                    func()
                }

            }
        )
    }

    /**
     * Clears all stacked views first, so the alert is the only thing shown. Its callback does
     * nothing.
     */
    private fun showAlert(msg: String?) {
        homeActivity?.let {
            it.onRemoveAllViews()
            it.showAlert(msg, false) {}
        }
    }

    /**
     * Does nothing, and shows no loader, for a null request. On success it may finish the calling
     * screen and then dispatches the same request object through inServiceStateHandler.
     */
    private fun startService(
        context: BaseActivityImpl<*, *, *>,
        request: Request?,
        metaData: MetaData,
        shouldFinishContext: Boolean,
    ) {
        // onStartUploadPhotos passes true to close the photos screen; onGoingToDropOffLocation
        // passes false so HomeActivity stays open.
        if (request == null) return
        context.showLoading()
        Injection.provideRepository().startService(
            request.id,
            metaData,
            object : DataSource.StartServiceCallback {

                override fun onFailure(error: MorniError) {
                    context.hideLoading()
                    context.showMessage(null, error.message, "TOAST")
                }

                override fun onStartService() {
                    context.hideLoading()

                    if (shouldFinishContext) {
                        context.finish()
                    }

                    inServiceStateHandler(request)
                }
            }
        )
    }

    /**
     * Returns the object itself so a call can be chained after init.
     */
    fun init(activity: HomeActivity): ProcessingController {
        homeActivity = activity
        return this
    }

    fun navigateToHomeActivity(requestID: String?) {
        navigateToWithClearStack(requestID, HomeActivity::class.java)
    }

    fun onBaseBroadcastReceiverUpdates(
        context: BaseActivityImpl<*, *, *>,
        intent: Intent?,
    ) {
        // Besides each action's own step, any non-null action stops the location service and
        // clears the notification center, including actions not listed here.
        intent?.let {
            it.action?.let { action ->
                when (action) {
                    "KEY_FORCE_UPDATE" -> {
                        WidgetUtil.showForceUpdateDialog(context, it.getStringExtra("KEY_BUSINESS_ERROR_MSG"))
                    }//KEY_FORCE_UPDATE

                    "KEY_FORCE_LOG_OUT" -> {
                        // The login screen is opened before user data is deleted.
                        navigateToWithClearStack(null, MobileInsertionActivity::class.java)
                        Injection.provideRepository().deleteUserData()
                    }//KEY_FORCE_LOG_OUT
                }

                context.run {
                    ServicesUtil.stopLocationService(context)
                    DeviceNotificationHelper.clearNotificationCenter()
                }
            }
        }
    }

    /**
     * Puts the user back online and removes every view stacked on HomeActivity.
     */
    fun onCancelRequest() {
        UserUtil.changeUserStatus("online")
        homeActivity?.onRemoveAllViews()
    }

    /**
     * Returns null when homeActivity is null; otherwise a FullSolutionView for the request is
     * added.
     */
    fun onCompleteDAOrCOA(requestId: String?) = homeActivity?.run {
        onAddView(
            FullSolutionView(
                this,
                requestId
            )
        )
    }

    /**
     * Stores the selected addons and additional cost, then opens the photos screen.
     *
     * @param requestId
     * @param addonsList
     * @param additionalCost
     * @param additionalCostUriPath
     */
    fun onFinishAddonsSelection(
        requestId: String?,
        addonsList: List<Addon>,
        additionalCost: Double?,
        additionalCostUriPath: String?,
    ) {
        // The stored values wait for the photos flow: PhotosActivity later leads to
        // onStartUploadPhotos, then to handleGenerateReceipt, which reads them for RSA requests.
        this.addonsList = addonsList
        this.addonAdditionalCost = additionalCost
        this.addonAdditionalCostUriPath = additionalCostUriPath
        navigateTo(requestId, PhotosActivity::class.java)
    }

    /**
     * Starts the service with the additional cost in MetaData and keeps the activity open.
     */
    fun onGoingToDropOffLocation(additionalCost: Double?, request: Request?) =
        startService(homeActivity as BaseActivityImpl<*, *, *>, request, MetaData(additionalCost), false)

    fun onPickAndDropServiceCompletion(request: Request?) =
        handleGenerateReceipt(homeActivity, request)

    /**
     * A "fulfilled" request starts its service and closes this screen. Any other status, for
     * example "in_service", goes on to receipt generation.
     */
    fun onStartUploadPhotos(context: BaseActivityImpl<*, *, *>, request: Request?) {
        if (request == null)
            return

        if (request.status == "fulfilled") {
            startService(context, request, MetaData(), true)
        } else {
            handleGenerateReceipt(context, request)
        }
    }

    /**
     * Without required photos the receipt is generated at once from homeActivity. Otherwise
     * PhotosActivity opens, and its upload step continues the flow through onStartUploadPhotos.
     */
    fun processFinalRequiredPhotos(request: Request?) {
        if (request == null)
            return

        if (!request.hasRequiredPhotos()) {
            handleGenerateReceipt(homeActivity, request)
        } else {
            navigateTo(request.id, PhotosActivity::class.java)
        }
    }

    /**
     * Only the listed stages act; any other stage, or a null stage, leaves the screen unchanged.
     */
    fun processFullSolutionRequest(request: Request?) {
        if (request == null)
            return

        when (request.stage) {
            "da_in_service" -> navigateTo(request.id, DAActivity::class.java)

            "coa_in_service" -> navigateTo(request.id, COAActivity::class.java)

            "going_to_yard",
            "going_to_workshop",
            "vehicle_delivering" -> processFinalRequiredPhotos(request)
        }
    }

    /**
     * The homeActivity parameter shadows the field. Views added directly here use the parameter,
     * but navigateTo and both state handlers use the field set by init.
     */
    fun processRequest(homeActivity: HomeActivity?, request: Request?) {
        if (request == null)
            return

        when (request.status) {
            // No status means no active request: a busy user is forced offline, views are cleared
            // and location tracking starts.
            null -> {
                UserUtil.forceStatusToOfflineIfBusy()
                homeActivity?.onRemoveAllViews()
                ServicesUtil.getInstance().startLocationService(homeActivity)
            }

            "fulfilled" -> {
                UserUtil.changeUserStatus("busy")
                fulfilledStateHandler(request)
            }

            "in_service" -> {
                UserUtil.changeUserStatus("busy")
                inServiceStateHandler(request)
            }

            "waiting_for_payment" -> {
                UserUtil.changeUserStatus("busy")
                checkTotalDueAmountAndNavigate(request)
            }

            "completed" -> {
                UserUtil.changeUserStatus("offline")
                navigateToWithClearStack(request.id, RequestDetailsActivity::class.java)
            }

            "waiting_for_provider",
            "waiting_for_closest_provider",
            "initial" -> {
                // Waiting states reopen the offer view, keyed by notificationID rather than the
                // request id.
                homeActivity?.onAddView(NewRequestView(homeActivity, request.notificationID))
            }

            "no_provider_found",
            "no_provider_accepted",
            "cancelled_by_system",
            "cancelled_by_user" -> {
                // Every cancellation or no-match status puts the user online and shows the
                // cancellation message with all views cleared.
                UserUtil.changeUserStatus("online")
                showAlert(homeActivity?.getString(R.string.msg_request_cancelled))
            }

            "en_route" -> {
                // The emergency control is shown before the in-route view is added.
                UserUtil.changeUserStatus("busy")
                homeActivity?.showEmergency()
                homeActivity?.onAddView(InRouteView(homeActivity, request.id))
            }
        }
    }

    fun processRequestAcceptance(request: Request?) {
        navigateTo(request?.id, WaitingActivity::class.java)
    }

    fun processRequestAcceptanceMembership(request: Request?) {
        homeActivity?.run {
            onAddView(
                MembershipRequestView(
                    context = this,
                    requestId = request?.notificationID
                )
            )
        }
    }

    /**
     * The branches are checked in order and the first match wins. A pick-and-drop request
     * therefore always gets PickAndDropFulfilledView, even if it is unverified, and a tow request
     * that needs photos opens PhotosActivity before any tow view. If no branch matches, nothing
     * happens.
     */
    private val fulfilledStateHandler: (request: Request) -> Unit =
        { request ->

            when {
                request.isPickAndDrop() ->
                    homeActivity?.run {
                        onAddView(
                            PickAndDropFulfilledView(this, request.id)
                        )
                    }

                request.isVehicleNotVerified() -> navigateTo(
                    request.id,
                    VehicleVerificationActivity::class.java
                )

                request.isTransportationAgreementRequired() -> navigateTo(
                    request.id,
                    VehicleTransportationActivity::class.java
                )

                request.hasRequiredPhotos() -> navigateTo(
                    request.id,
                    PhotosActivity::class.java
                )

                request.isTow() || request.isBetweenCity() -> homeActivity?.run {
                    onAddView(
                        TowServiceView(this, request.id), true
                    )
                }

                request.isFullSolution() -> homeActivity?.run {
                    onAddView(
                        FullSolutionView(this, request.id), true
                    )
                }
            }
        }

    /**
     * First match wins: tow or between-city, then full solution, then pick-and-drop, then RSA. RSA
     * opens AddonsActivity, whose selection returns through onFinishAddonsSelection and later
     * reaches the receipt chain.
     */
    private val inServiceStateHandler: (request: Request) -> Unit =
        { request ->

            when {
                request.isTow() || request.isBetweenCity() -> homeActivity?.run {
                    onAddView(
                        TowServiceView(this, request.id), true
                    )
                }

                request.isFullSolution() -> homeActivity?.run {
                    onAddView(
                        FullSolutionView(this, request.id), true
                    )
                }

                request.isPickAndDrop() -> homeActivity?.run {
                    onAddView(
                        PickAndDropInServiceView(this, request.id)
                    )
                }

                request.isRSA() -> navigateTo(request.id, AddonsActivity::class.java)
            }
        }
}

/*
 * Lets a provider watch incoming requests and work through them on one screen: the presenter
 * answers through the HomeContract.View overrides, the request views report user actions through
 * the HomeCustomViewsCallback overrides, and most of those are handed to ProcessingController,
 * which calls back into onAddView, onRemoveAllViews, showAlert and the badge methods. The fields
 * headerBinding, badgeBinding and map are filled only after setUpViews and onMapReady have run,
 * and are null before then. Updates that reach them earlier are skipped through safe calls.
 * ProcessingController.init runs in onCreate before the current request is fetched, and onDestroy
 * undoes the receiver registration and drops the view references.
 */
package com.selrino.provider.ui.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.apprating.AppRatingHelper
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.user.User
import com.selrino.provider.databinding.ActivityHomeBinding
import com.selrino.provider.databinding.LayoutBadgeBinding
import com.selrino.provider.databinding.NavViewHeaderBinding
import com.selrino.provider.fakegps.FakeGpsDetectorImpl
import com.selrino.provider.messages.MessagesSdkInitializer
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.ui.registration.RegistrationActivity
import com.selrino.provider.ui.sidemenu.aboutus.AboutUsActivity
import com.selrino.provider.ui.sidemenu.contactus.ContactUsActivity
import com.selrino.provider.ui.sidemenu.faq.FAQActivity
import com.selrino.provider.ui.sidemenu.language.LanguageDialog
import com.selrino.provider.ui.sidemenu.profile.ProfileActivity
import com.selrino.provider.ui.sidemenu.requestlist.RequestListActivity
import com.selrino.provider.ui.sidemenu.services.ServicesActivity
import com.selrino.provider.ui.sidemenu.terms.TermsActivity
import com.selrino.provider.ui.sidemenu.wallet.WalletActivity
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentDialog
import com.selrino.provider.ui.splash.SplashActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.AlertFragment
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.AppPermissions
import com.selrino.provider.utils.Broadcast
import com.selrino.provider.utils.ERROR_CODE_GPS_DISABLED
import com.selrino.provider.utils.ERROR_CODE_NOTIFICATION_DISABLED
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.REQUEST_CODE_GPS
import com.selrino.provider.utils.SCREEN_SOURCE
import com.selrino.provider.utils.SCREEN_SOURCE_HOME
import com.selrino.provider.utils.ServicesUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.getLongExtraOrNull
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.openEmergencyBottomSheet
import com.selrino.provider.utils.extensions.remove
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showSnackbar
import com.selrino.provider.utils.map.animateMarker
import com.selrino.provider.utils.toBitmapDescriptor
import com.selrino.provider.utils.toLatLng

/**
 * The main screen: request views are added to frPlaceholder by ProcessingController, the map in
 * frMap shows the provider and the route, the drawer opens the side-menu screens and the toggle
 * switches the provider online or offline.
 */
class HomeActivity : BaseActivityImpl<ActivityHomeBinding, HomeContract.View, HomeContract.Presenter>(),
    HomeContract.View, HomeCustomViewsCallback, OnMapReadyCallback {

    /**
     * Every answer from the presenter comes back through the HomeContract.View overrides further
     * down.
     */
    override var presenter: HomeContract.Presenter = HomePresenter(Injection.provideRepository())

    /**
     * Set in setUpViews and cleared in onDestroy. While it is null, showUser leaves the drawer
     * header untouched.
     */
    private var headerBinding: NavViewHeaderBinding? = null
    /**
     * Null when the menu has no navMessages item. In that case currentBadgeText reports "0" and
     * showBadgesNumbers only shows ivMenuBadge.
     */
    private var badgeBinding: LayoutBadgeBinding? = null
    /**
     * Created by the first showPaymentDialog call and reused after that.
     */
    private var paymentDialog: PaymentDialog? = null
    private var languageDialog: LanguageDialog? = null

    /** The customer's number a call asked the phone permission for; the call centre's when null. */
    private var pendingCallNumber: String? = null

    /**
     * Null until onMapReady. Before then, showProviderPosition adds no marker and onGetDirections
     * draws nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Added at the first location fix once the map exists. Later fixes animate this marker instead
     * of adding another one.
     */
    private var providerMarker: Marker? = null

    /** The route drawn for the current request, a line for each step, and its destination. */
    private var destinationPath: List<Polyline>? = null
    /**
     * Set only by onGetDirections and cleared only by runRemoveDestinationPath.
     */
    private var destinationMarker: Marker? = null

    /**
     * ProcessingController has already set the status to online and alerted the user, so only the
     * shown status needs refreshing.
     */
    private val requestUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The presenter answers through onGetSavedUser, which only calls showUser.
            presenter.getSavedUser()
        }
    }

    /**
     * Each function takes the activity as an argument, so the helper classes can reach its private
     * fields without holding any other state.
     */
    companion object {
        // Entry points of HomeClickListener (snackbar actions) and HomeRunnable (UI-thread steps).

        @JvmStatic
        fun runRequestGpsSettings(activity: HomeActivity, view: View?) {
            // The user returns to the app through onResume, and checkDeviceResources there checks
            // GPS again.
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS)
        }

        @JvmStatic
        fun runRequestNotificationSettings(activity: HomeActivity, view: View?) {
            // From API 26 the app's own notification page can be opened directly; older versions
            // open the app details page instead.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun runHideBadges(activity: HomeActivity) {
            // Hides both the dot on the menu button and the counter in the drawer. Neither does
            // anything before setUpViews or after onDestroy.
            activity.binding?.ivMenuBadge?.remove()
            activity.badgeBinding?.root?.remove()
        }

        @JvmStatic
        fun runRemoveAllViews(activity: HomeActivity) {
            // The emergency button goes away together with the request view, because onAddView
            // shows it only for certain request views.
            activity.binding?.apply {
                frPlaceholder.removeAllViews()
                ivEmergencyCall.remove()
            }
        }

        @JvmStatic
        fun runRemoveDestinationPath(activity: HomeActivity) {
            // Each polyline is removed from the map before the references are dropped. Nulling the
            // fields makes a second call do nothing.
            activity.destinationPath?.forEach { it.remove() }
            activity.destinationMarker?.remove()
            activity.destinationPath = null
            activity.destinationMarker = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before presenter.getCurrentRequest below, whose answer is passed to
        // ProcessingController.processRequest.
        ProcessingController.init(this)
        (supportFragmentManager.findFragmentById(R.id.frMap) as? SupportMapFragment)?.getMapAsync(this)
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app or the system reach it.
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(
            this,
            requestUpdatesReceiver,
            IntentFilter(Broadcast.ACTION_REQUEST_UPDATES),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        FakeGpsDetectorImpl().setUpFakeGpsDetector(this)

        // Both answers end in showUser. Only the getUser answer, through onGetUser, also runs
        // checkAccountStatus.
        presenter.getSavedUser()
        presenter.getUser()
        presenter.registerUserDevice()
        // Tracking and the socket run in the location service while a user is logged in.
        ServicesUtil.getInstance().startLocationService(this)
        // On API 29 and above without ACTIVITY_RECOGNITION, this shows the explanatory dialog on
        // every creation.
        requestRecognitionPermissionIfNeeded()
        AppRatingHelper.showRatingIfNeeded(this)

        // A management-message notification reaches Home through Splash with the message id as a
        // Long; every other sender puts a request id String.
        intent?.getLongExtraOrNull("KEY_OBJECT")?.let { messageId ->
            MessagesSdkInitializer.openMessageDetailsScreen(this, messageId)
        }
        // Opened for a request (notification, accepted offer, finished step): its state is read
        // from the server's current request, with the loader up meanwhile.
        if (intent?.extras?.get("KEY_OBJECT") is String) showLoading()
        // Asked every time, whether or not the intent carried a request.
        presenter.getCurrentRequest()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the indefinite snackbar shows again if the user comes back from
        // settings with the resource still off.
        checkDeviceResources()
        // The callback may arrive off the UI thread, hence runOnUiThread. A null count is treated
        // as 0.
        MessagesSdkInitializer.getTotalUnreadMessages(this) { count ->
            runOnUiThread { presenter.checkBadgesVisibility(count ?: 0) }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; this must run exactly once, or
        // unregisterReceiver throws.
        unregisterReceiver(requestUpdatesReceiver)
        // Only the current Home stops the position updates: one that goes after a newer Home
        // started leaves the newer one's running.
        if (ProcessingController.homeActivity === this) {
            ProcessingController.homeActivity = null
            LocationUtil.stopCurrentLocationUpdates()
        }
        // Callbacks that arrive after destruction then find null bindings and skip their updates.
        headerBinding = null
        badgeBinding = null
        super.onDestroy()
    }

    /**
     * While the drawer is open, Back only closes it.
     */
    override fun onBackPressed() {
        val drawer = binding?.drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read. An empty array, as from a cancelled request, counts as a
        // denial.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // The service re-reads the user and starts tracking or recognition with the new grant.
            AppPermissions.REQUEST_CODE_LOCATION -> {
                if (granted) {
                    ServicesUtil.getInstance().startLocationService(this)
                    // Asks for the position again now that the permission is granted, so the
                    // marker can appear.
                    showProviderPosition()
                } else WidgetUtil.showPreciseLocationPermissionDialog(this)
            }

            AppPermissions.REQUEST_CODE_RECOGNITION -> {
                if (granted) ServicesUtil.getInstance().startLocationService(this)
            }

            AppPermissions.REQUEST_CODE_PHONE_CALL -> {
                // When granted, this dials pendingCallNumber. If that is null, as after the
                // call-centre button, it fetches the configuration and dials its phone number. A
                // denial does nothing.
                if (granted) pendingCallNumber?.let { ActivityUtil.goToDialer(this, it) }
                    ?: AppConfigurationUtil.getAppConfiguration { ActivityUtil.goToDialer(this, it.phoneNumber) }
            }
        }
    }

    /**************************************************************************************************/
    /************************************************ Views *******************************************/
    /**************************************************************************************************/

    override fun onBindView(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun setUpViews(): ActivityHomeBinding? = binding?.apply {
        // The drawer menu and header are added here unless the layout already declares them.
        if (navView.menu.size() == 0) navView.inflateMenu(R.menu.menu_home_drawer)
        // Reuses the header the layout declares. Otherwise it inflates one with navView for layout
        // params and then attaches it.
        headerBinding = if (navView.headerCount > 0) {
            NavViewHeaderBinding.bind(navView.getHeaderView(0))
        } else {
            NavViewHeaderBinding.inflate(layoutInflater, navView, false).also { navView.addHeaderView(it.root) }
        }
        // The unread-messages counter is the action view of the messages item.
        badgeBinding = navView.menu.findItem(R.id.navMessages)?.let { item ->
            if (item.actionView == null) item.setActionView(R.layout.layout_badge)
            // Binds the action view, whether the layout supplied it or the line above just set it.
            item.actionView?.let { LayoutBadgeBinding.bind(it) }
        }
        // The emergency button and badges start hidden until ProcessingController or the presenter
        // shows them.
        ivEmergencyCall.remove()
        runHideBadges(this@HomeActivity)
    }

    override fun setOnClickListeners(): ActivityHomeBinding? = binding?.apply {
        ivMenu.onClick { drawerLayout.openDrawer(GravityCompat.START) }
        // Returning true marks the tapped item as handled and selected.
        navView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            onDrawerItemSelected(item.itemId)
            true
        }
        // Busy providers never see this toggle, because showUser hides llStatusToggle for them.
        llStatusToggle.onClick { presenter.changeProviderStatus() }
        btnUpdate.onClick {
            ActivityUtil.goToActivity(this@HomeActivity, RegistrationActivity::class.java, null)
        }
        ivCallCenter.onClick {
            // Cleared so that a later phone-permission grant dials the call centre, not the last
            // customer.
            pendingCallNumber = null
            AppConfigurationUtil.getAppConfiguration {
                WidgetUtil.showCallCenterDialog(this@HomeActivity, it.phoneNumber)
            }
        }
        ivEmergencyCall.onClick {
            // Does nothing while the presenter has no current request id.
            presenter.getCurrentRequestId()?.let { requestId ->
                LogsUtil.logEvent(
                    AdjustEventType.EMERGENCY_CALL_BUTTON,
                    HashMap<String, String>().apply { put(SCREEN_SOURCE, SCREEN_SOURCE_HOME) }
                )
                openEmergencyBottomSheet(requestId)
            }
        }
    }

    private fun onDrawerItemSelected(itemId: Int) {
        // Ids not listed here are ignored.
        when (itemId) {
            R.id.navProfile -> goTo(ProfileActivity::class.java)
            R.id.navRequests -> goTo(RequestListActivity::class.java)
            R.id.navServices -> goTo(ServicesActivity::class.java)
            R.id.navWallet -> goTo(WalletActivity::class.java)
            R.id.navMessages -> MessagesSdkInitializer.openMessagesListScreen(this)
            R.id.navLanguage -> showLanguageDialog()
            R.id.navContactUs -> goTo(ContactUsActivity::class.java)
            R.id.navFaq -> goTo(FAQActivity::class.java)
            R.id.navAboutUs -> goTo(AboutUsActivity::class.java)
            R.id.navTerms -> goTo(TermsActivity::class.java)
            R.id.navLogout -> presenter.logout()
        }
    }

    private fun goTo(clazz: Class<*>) = ActivityUtil.goToActivity(this, clazz, null)

    /**
     * Choosing a language saves it, restarts from SplashActivity and refreshes the foreground
     * notification, as on the onboarding screen.
     */
    private fun showLanguageDialog() {
        // Created once, so the callback it captured at creation serves every later selection.
        val dialog = languageDialog ?: LanguageDialog(this) { langId ->
            presenter.saveLanguage(langId)
            ActivityUtil.goToWithFinishAffinity(this, SplashActivity::class.java, null)
            DeviceNotificationHelper.updateForegroundNotification()
        }.also { languageDialog = it }
        dialog.show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // If the map fragment is missing, a null view is passed.
        LocationUtil.changeLocationBtnPosition(supportFragmentManager.findFragmentById(R.id.frMap)?.view)
        // This is the first position request. Fixes that arrive before the map exists add no
        // marker.
        showProviderPosition()
    }

    /** The provider's marker is placed at the first fix and moves to each later one. */
    private fun showProviderPosition() = LocationUtil.getCurrentLocation(this) { location ->
        val position = location?.toLatLng() ?: return@getCurrentLocation
        providerMarker?.let { animateMarker(it, position) } ?: run {
            // Leaving the marker null when the map is null lets a later fix try adding it again.
            providerMarker = map?.addMarker(MarkerOptions().position(position).icon(toBitmapDescriptor(R.drawable.ic_provider_marker)))
        }
    }

    private fun requestRecognitionPermissionIfNeeded() {
        // Below API 29 activity recognition needs no runtime grant, so nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED
        ) {
            WidgetUtil.showRecognitionPermissionDialog(this)
        }
    }

    /**
     * GPS is asked for first; the notification prompt shows only once GPS is on.
     */
    private fun checkDeviceResources() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Comparing with false lets a null LocationManager skip the GPS prompt. With GPS off, only
        // the GPS snackbar shows. With GPS on and notifications off, the notification one shows.
        // With both on, nothing shows.
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {
            requestDeviceResource(ERROR_CODE_GPS_DISABLED, R.string.msg_gps_disabled)
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            requestDeviceResource(ERROR_CODE_NOTIFICATION_DISABLED, R.string.msg_notifications_disabled)
        }
    }

    private fun showUser(user: User?) {
        // A null user changes nothing on screen.
        user ?: return
        headerBinding?.apply {
            // Null parts are skipped. A first name alone gives just that name, with no trailing
            // space.
            tvUserName.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            tvUserId.text = user.id
            tvUserRating.text = user.avgRating
            // Without a balance both parts are null, and the text becomes empty.
            tvUserBalance.text = listOfNotNull(user.balance?.amount?.toString(), user.balance?.localizedCurrency)
                .joinToString(" ")
        }
        binding?.apply {
            // A busy provider is serving a request and cannot switch status.
            val onDuty = user.status == "online" || user.status == "busy"
            // "busy" hides the toggle but shows the online views. "online" shows the toggle and
            // the online views. Any other status, including null, shows the toggle and the offline
            // views.
            llStatusToggle.isVisible = user.status != "busy"
            ivOnlineToggle.isVisible = onDuty
            llOnlineStatus.isVisible = onDuty
            ivOfflineToggle.isVisible = !onDuty
            llOfflineStatus.isVisible = !onDuty
        }
    }

    private fun currentBadgeText(): String {
        // A hidden or missing badge counts as "0", so the presenter starts counting from zero.
        val badge = badgeBinding ?: return "0"
        return if (badge.root.isVisible) badge.tvBadge.text.toString() else "0"
    }

    /**************************************************************************************************/
    /**************************************** Called by ProcessingController **************************/
    /**************************************************************************************************/

    /**
     * Replaces the shown request view. showEmergencyButton is passed for the in-service tow and
     * full-solution views, which offer the emergency button.
     */
    fun onAddView(view: BaseCustomViewImpl<*, *, *>, showEmergencyButton: Boolean = false) {
        binding?.frPlaceholder?.apply {
            // Clearing first keeps at most one request view in the placeholder.
            removeAllViews()
            // The view is wired to report its actions back to this activity, which implements
            // HomeCustomViewsCallback.
            addView(view.setRequestStatusCallback(this@HomeActivity))
        }
        // Only shown here. It is hidden again by runRemoveAllViews and setUpViews.
        if (showEmergencyButton) showEmergency()
    }

    fun onRemoveAllViews() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise. Either way
        // the two steps keep this order.
        runOnUiThread(HomeRunnable(this, 1))
        runOnUiThread(HomeRunnable(this, 2))
    }

    fun showAlert(msg: String?, cancelable: Boolean, onOk: () -> Unit) {
        runOnUiThread {
            // Skipped for an activity that is going away, so no dialog gets attached to it.
            if (isFinishing || isDestroyed) return@runOnUiThread
            // No title is shown, and the negative button does nothing.
            AlertFragment.newOneButtonDialog("", msg, cancelable, getString(R.string.txt_ok),
                object : AlertFragment.DialogListener {
                    override fun onPositiveClickListener() {
                        onOk()
                    }

                    override fun onNegativeClickListener() {}
                }).show(this)
        }
    }

    fun showEmergency() {
        // Can be called from any thread; the view change itself runs on the UI thread.
        runOnUiThread { binding?.ivEmergencyCall?.show() }
    }

    fun increaseBudgeNumber() {
        // The badge text is read on the UI thread. The presenter derives the next number from it.
        runOnUiThread { presenter.increaseBudgeNumber(currentBadgeText()) }
    }

    fun updateUser() {
        presenter.updateUser()
    }

    fun getCurrentRequest() {
        presenter.getCurrentRequest()
    }

    /**************************************************************************************************/
    /************************************************ HomeContract.View *******************************/
    /**************************************************************************************************/

    override fun showGeneralMsgBanner(msg: String?) {
        binding?.apply {
            // The two banners exclude each other: showing one removes the other.
            tvGeneralMsg.text = msg
            cvGeneralMsg.show()
            cvMissingData.remove()
        }
    }

    override fun showMissingDataBanner() {
        binding?.apply {
            cvMissingData.show()
            cvGeneralMsg.remove()
        }
    }

    override fun onGetUser(user: User?) {
        showUser(user)
        // Account checks run only on users from getUser, never on saved ones.
        presenter.checkAccountStatus(user)
    }

    override fun onGetCurrentRequest(request: Request?) {
        // The saved user is re-read afterwards because processRequest may change the saved status.
        ProcessingController.processRequest(this, request)
        // processRequest may have changed the saved status.
        presenter.getSavedUser()
    }

    override fun onGetSavedUser(user: User?) {
        showUser(user)
    }

    override fun onGetDirections(path: List<List<LatLng>>?, destination: LatLng?) {
        // The old route is removed even when the map or the new path is null, so a null path just
        // clears the route.
        runRemoveDestinationPath(this)
        val map = map ?: return
        // Each inner list becomes its own polyline: a path of three steps gives three lines.
        destinationPath = path?.map { map.addPolyline(PolylineOptions().addAll(it)) }
        destinationMarker = destination?.let { map.addMarker(MarkerOptions().position(it)) }
    }

    override fun showPaymentDialog() {
        val dialog = paymentDialog ?: PaymentDialog(this).also { paymentDialog = it }
        // A dialog that is already showing is not shown a second time.
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideBanners() {
        binding?.apply {
            cvGeneralMsg.remove()
            cvMissingData.remove()
        }
    }

    override fun showBadgesNumbers(newNumber: String) {
        runOnUiThread {
            // Shows both the dot on the menu button and the count on the messages item.
            binding?.ivMenuBadge?.show()
            badgeBinding?.apply {
                tvBadge.text = newNumber
                root.show()
            }
        }
    }

    override fun hideBadges() {
        // Runs companion step 0 on the UI thread.
        runOnUiThread(HomeRunnable(this, 0))
    }

    override fun onLogout() {
        // Stopping the service also closes the socket.
        ServicesUtil.stopLocationService(this)
        DeviceNotificationHelper.clearNotificationCenter()
        ActivityUtil.goToWithClearStack(this, MobileInsertionActivity::class.java, null)
    }

    override fun requestDeviceResource(errorCode: Int, msg: Int) {
        // HomeClickListener index 0 opens the GPS settings, 1 the notification settings.
        val index = if (errorCode == ERROR_CODE_GPS_DISABLED) 0 else 1
        // The indefinite snackbar stays until its action is used or it is dismissed.
        binding?.root?.showSnackbar(getString(msg), Snackbar.LENGTH_INDEFINITE) {
            setAction(R.string.action_enable, HomeClickListener(this@HomeActivity, index))
        }
    }

    /**************************************************************************************************/
    /************************************************ HomeCustomViewsCallback *************************/
    /**************************************************************************************************/

    override fun onAcceptRequest(request: Request?) {
        // The offer view is cleared before ProcessingController handles the acceptance.
        onRemoveAllViews()
        ProcessingController.processRequestAcceptance(request)
    }

    override fun onCancelRequest(request: Request?) {
        // Unlike accept and reject, this leaves the current view in place.
        ProcessingController.onCancelRequest()
    }

    override fun onConfirmArrival(request: Request?) {
        onRemoveAllViews()
        // This re-runs the general request handling, which picks the next view from the request.
        ProcessingController.processRequest(this, request)
    }

    override fun onGoingToDropOffLocation(additionalCost: Double?, request: Request?) {
        // The additional cost and the request are passed on unchanged.
        ProcessingController.onGoingToDropOffLocation(additionalCost, request)
    }

    override fun onArriveToDestination(request: Request?) {
        ProcessingController.processFullSolutionRequest(request)
    }

    override fun onPickAndDropServiceCompletion(request: Request?) {
        ProcessingController.onPickAndDropServiceCompletion(request)
    }

    override fun onGetFinalRequiredPhotos(request: Request?) {
        ProcessingController.processFinalRequiredPhotos(request)
    }

    override fun onDrawDestinationPath(destination: LatLng) {
        // A null location is passed on as a null origin.
        LocationUtil.getLastOrCurrentLocationOneTime(this) { location ->
            presenter.getDirections(location?.toLatLng(), destination)
        }
    }

    override fun onNeedMembershipAcceptRequest(request: Request?) {
        onRemoveAllViews()
        ProcessingController.processRequestAcceptanceMembership(request)
    }

    override fun onRejectRequest(request: Request?) {
        // Only clears the views; nothing is passed to ProcessingController.
        onRemoveAllViews()
    }

    override fun onGoToDialer(phoneNumber: String?) {
        // Kept so that a later REQUEST_CODE_PHONE_CALL grant dials this number, not the call
        // centre's.
        pendingCallNumber = phoneNumber
        ActivityUtil.goToDialer(this, phoneNumber)
    }
}

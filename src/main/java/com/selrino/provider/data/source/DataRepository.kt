/*
 * Routes every DataSource call to one of two DataSource implementations: server-side operations go
 * to the remote source, while stored settings, tokens, the user and location points go to the
 * local source. Most methods forward their arguments and callback unchanged, so results reach the
 * caller straight from the chosen source. Three methods wrap the remote callback to also touch
 * local storage. logout clears local user data on either outcome. getUser copies the saved status
 * onto the fetched user and then saves it. updateUser saves the fetched user as is. One shared
 * instance is created through getInstance, which fixes both sources on its first call.
 */
package com.selrino.provider.data.source

import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.location.LocationPoint
import com.selrino.provider.data.model.login.LoginRequest
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.model.request.ArrivalRequest
import com.selrino.provider.data.model.request.CancellationRequest
import com.selrino.provider.data.model.request.EmergencyRequest
import com.selrino.provider.data.model.request.PayfortRequest
import com.selrino.provider.data.model.request.RateRequest
import com.selrino.provider.data.model.request.ReceiptGenerationRequest
import com.selrino.provider.data.model.request.RequestAcceptance
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.data.model.request.metaData.MetaData
import com.selrino.provider.data.model.upload.UploadRequest
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.model.user.UserDeviceRequest
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.vehicle.VehicleTransportationRequest
import com.selrino.provider.data.model.vehicle.VehicleVerificationRequest
import com.selrino.provider.data.source.local.LocalDataSource
import com.selrino.provider.data.source.remote.RemoteDataSource
import com.selrino.provider.environment.EnvironmentModel

/**
 * The constructor is private, so getInstance is the only way to build one. Both sources are held
 * as the DataSource interface, so the repository relies only on that contract.
 */
class DataRepository private constructor(
    private val remoteDataSource: DataSource,
    private val localDataSource: DataSource
) : DataSource {

    /**
     * Only the remote source receives this call; the local source is not initialised here.
     */
    override fun initMorniRetrofitClient() {
        remoteDataSource.initMorniRetrofitClient()
    }

    override fun sendInquiry(request: ContactUsRequest, callback: DataSource.SendInquiryCallback) {
        remoteDataSource.sendInquiry(request, callback)
    }

    /**
     * Local user data is deleted in both branches, so a failed server logout still leaves the
     * device logged out locally.
     */
    override fun logout(callback: DataSource.LogOutCallback) {
        remoteDataSource.logout(object : DataSource.LogOutCallback {
            override fun onLogOut() {
                // The local data is deleted before the caller is notified, so code run from the
                // caller's onLogOut already sees the cleared state.
                localDataSource.deleteUserData()
                callback.onLogOut()
            }

            override fun onFailure(error: MorniError) {
                // The failure is still passed to the caller after the local wipe, so the caller
                // can report the error while local data is already gone.
                localDataSource.deleteUserData()
                callback.onFailure(error)
            }
        })
    }

    /**
     * Environment, language and country id are read and written locally only; nothing here syncs
     * them with the server.
     */
    override fun getEnvironment(callback: DataSource.GetEnvironmentCallback) {
        localDataSource.getEnvironment(callback)
    }

    override fun saveEnvironment(environment: EnvironmentModel) {
        localDataSource.saveEnvironment(environment)
    }

    override fun saveLanguage(newLang: String) {
        localDataSource.saveLanguage(newLang)
    }

    override fun getLanguage(callback: DataSource.GetLanguageCallback) {
        localDataSource.getLanguage(callback)
    }

    override fun getConfigurationFromServer(callback: DataSource.GetConfigurationFromServerCallback) {
        remoteDataSource.getConfigurationFromServer(callback)
    }

    override fun getNationalities(callback: DataSource.GetNationalitiesCallback) {
        remoteDataSource.getNationalities(callback)
    }

    override fun getSavedUser(callback: DataSource.GetSavedUserCallback) {
        localDataSource.getSavedUser(callback)
    }

    override fun deleteAccount(callback: DataSource.DeleteAccountCallback) {
        remoteDataSource.deleteAccount(callback)
    }

    /**
     * pageNumber is passed through unchecked, so paging limits and out-of-range pages are left to
     * the remote source.
     */
    override fun getPreviousTransactions(
        pageNumber: Int,
        callback: DataSource.PreviousTransactionsCallback
    ) {
        remoteDataSource.getPreviousTransactions(pageNumber, callback)
    }

    override fun uploadReceiptPhoto(
        photoUri: String,
        callback: DataSource.UploadReceiptPhotoCallback
    ) {
        remoteDataSource.uploadReceiptPhoto(photoUri, callback)
    }

    override fun getDirections(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double,
        callback: DataSource.GetDirectionsCallback
    ) {
        remoteDataSource.getDirections(originLat, originLng, destLat, destLng, callback)
    }

    override fun initPayfort(request: PayfortRequest, callback: DataSource.PayFortCommandsCallback) {
        remoteDataSource.initPayfort(request, callback)
    }

    /**
     * The Payfort URL comes from local storage, while initPayfort on the line above goes to the
     * server.
     */
    override fun getPayfortUrl(callback: DataSource.GetPayfortUrlCallback) {
        localDataSource.getPayfortUrl(callback)
    }

    /**
     * Here and in the request-lifecycle methods below, a null requestId is forwarded as is; this
     * class adds no check, so null handling rests with the remote source.
     */
    override fun updateRequest(
        requestId: String?,
        updateRequest: UpdateRequest,
        callback: DataSource.UpdateRequestCallback
    ) {
        remoteDataSource.updateRequest(requestId, updateRequest, callback)
    }

    override fun cancelRequest(
        requestId: String?,
        requestCancellation: CancellationRequest,
        callback: DataSource.RequestCancellationCallback
    ) {
        remoteDataSource.cancelRequest(requestId, requestCancellation, callback)
    }

    override fun requestAcceptance(
        requestId: String?,
        decision: RequestAcceptance,
        callback: DataSource.RequestAcceptanceCallback
    ) {
        remoteDataSource.requestAcceptance(requestId, decision, callback)
    }

    override fun confirmArrival(
        requestId: String?,
        request: ArrivalRequest,
        callback: DataSource.ConfirmArrivalCallback
    ) {
        remoteDataSource.confirmArrival(requestId, request, callback)
    }

    override fun startService(
        requestId: String?,
        metaData: MetaData,
        callback: DataSource.StartServiceCallback
    ) {
        remoteDataSource.startService(requestId, metaData, callback)
    }

    override fun generateReceipt(
        requestId: String?,
        location: ReceiptGenerationRequest,
        callback: DataSource.GenerateReceiptCallback
    ) {
        remoteDataSource.generateReceipt(requestId, location, callback)
    }

    override fun confirmPayment(requestId: String?, callback: DataSource.ConfirmPaymentCallback) {
        remoteDataSource.confirmPayment(requestId, callback)
    }

    override fun rateRequest(
        requestId: String?,
        request: RateRequest,
        callback: DataSource.RateRequestCallback
    ) {
        remoteDataSource.rateRequest(requestId, request, callback)
    }

    override fun getLastReceipt(callback: DataSource.GetLastReceiptCallback) {
        remoteDataSource.getLastReceipt(callback)
    }

    override fun getRequests(pageNumber: Int, callback: DataSource.GetRequestsCallback) {
        remoteDataSource.getRequests(pageNumber, callback)
    }

    override fun getEmergencies(callback: DataSource.GetEmergencyCallback) {
        remoteDataSource.getEmergencies(callback)
    }

    /**
     * Fetches the user from the server, overwrites its status with the locally saved user's
     * status, saves the result locally and returns it. Example: server status A and saved status B
     * gives a stored and returned user with status B. If a saved user exists but its status is
     * null, the server status is replaced by null. The override reaches the saved and returned
     * user only if the local source calls onGetSavedUser before getSavedUser returns. If it calls
     * later, saveUser and the caller get the server's status.
     */
    override fun getUser(callback: DataSource.GetUserCallback) {
        remoteDataSource.getUser(object : DataSource.GetUserCallback {
            override fun onGetUser(userFromServer: User?) {
                getSavedUser(object : DataSource.GetSavedUserCallback {
                    override fun onGetSavedUser(savedUser: User?) {
                        // The safe call means a null server user is left untouched; that null is
                        // still saved and passed on below.
                        userFromServer?.status = savedUser?.status
                    }

                    override fun onFailure(error: MorniError) {
                        // without a saved user the server's status is kept
                    }

                })
                // The local copy is replaced by the merged user, including a null one, before the
                // caller sees the result.
                saveUser(userFromServer)
                callback.onGetUser(userFromServer)
            }

            // On a server failure the local user is neither read nor changed.
            override fun onFailure(error: MorniError) {
                callback.onFailure(error)
            }

        })
    }

    override fun getCurrentRequest(callback: DataSource.GetCurrentRequestCallback) {
        remoteDataSource.getCurrentRequest(callback)
    }

    override fun getNewRequest(requestId: String?, callback: DataSource.GetNewRequestCallback) {
        remoteDataSource.getNewRequest(requestId, callback)
    }

    override fun getRequestById(requestId: String?, callback: DataSource.GetRequestByIdCallback) {
        remoteDataSource.getRequestById(requestId, callback)
    }

    override fun getVehicleMakes(callback: DataSource.GetVehicleMakesCallback) {
        remoteDataSource.getVehicleMakes(callback)
    }

    override fun getVehicleModels(
        makeId: String?,
        callback: DataSource.GetVehicleModelsCallback
    ) {
        remoteDataSource.getVehicleModels(makeId, callback)
    }

    override fun changeStatus(callback: DataSource.ChangeStatusCallback) {
        remoteDataSource.changeStatus(callback)
    }

    override fun registerUserDevice(
        userDevice: UserDeviceRequest,
        callback: DataSource.RegisterUserDeviceCallback
    ) {
        remoteDataSource.registerUserDevice(userDevice, callback)
    }

    /**
     * Uses the same remote getUser as getUser but skips the status merge. The server's status is
     * therefore saved and returned as is, and can replace a status that getUser would have kept.
     */
    override fun updateUser(callback: DataSource.UpdateUserCallback) {
        remoteDataSource.getUser(object : DataSource.GetUserCallback {
            override fun onGetUser(user: User?) {
                // As in getUser, a null user from the server is also written to local storage.
                saveUser(user)
                callback.onUpdateUser(user)
            }

            override fun onFailure(error: MorniError) {
                callback.onFailure(error)
            }

        })
    }

    /**
     * stage is forwarded as a nullable string to the remote upload; this method adds no check.
     */
    override fun uploadDocument(
        stage: String?,
        uploadRequest: UploadRequest,
        callback: DataSource.UploadDocumentCallback
    ) {
        remoteDataSource.uploadDocument(stage, uploadRequest, callback)
    }

    override fun uploadPhoto(
        requestId: String?,
        uploadRequest: UploadRequest,
        callback: DataSource.UploadPhotoCallback
    ) {
        remoteDataSource.uploadPhoto(requestId, uploadRequest, callback)
    }

    /**
     * Saved location points live only in local storage; this method and savePoint below never
     * contact the server.
     */
    override fun getSavedPoints(callBack: DataSource.RetrieveLocationPointsCallBack) {
        localDataSource.getSavedPoints(callBack)
    }

    override fun savePoint(
        locationPoint: LocationPoint,
        callBack: DataSource.SaveProviderPointCallBack
    ) {
        localDataSource.savePoint(locationPoint, callBack)
    }

    override fun getOTP(otpRequest: OTPRequest, callback: DataSource.GetOTPCallback) {
        remoteDataSource.getOTP(otpRequest, callback)
    }

    override fun login(loginRequest: LoginRequest, callback: DataSource.LoginCallback) {
        remoteDataSource.login(loginRequest, callback)
    }

    /**
     * The type parameter only passes through; how obj is turned into JSON under key is up to the
     * local source.
     */
    override fun <T> saveAsJson(key: String, obj: T?) {
        localDataSource.saveAsJson(key, obj)
    }

    override fun saveCountryId(countryId: String?) {
        localDataSource.saveCountryId(countryId)
    }

    override fun getCountryId(callback: DataSource.GetCountryIdCallback) {
        localDataSource.getCountryId(callback)
    }

    /**
     * clazz is forwarded so the local source can rebuild the stored JSON as the requested type;
     * the result arrives through the callback.
     */
    override fun <T> getJsonAsObject(
        key: String,
        clazz: Class<T>,
        callback: DataSource.GetJsonAsObjectCallback
    ) {
        localDataSource.getJsonAsObject(key, clazz, callback)
    }

    /**
     * Unlike most request methods, requestId is non-null here and in
     * submitTransportationAgreement, so a caller must have an id before calling.
     */
    override fun getVehicleTransportationForm(
        requestId: String,
        callback: DataSource.VehicleTransportationFormCallback
    ) {
        remoteDataSource.getVehicleTransportationForm(requestId, callback)
    }

    override fun getCities(countryId: String?, callback: DataSource.GetCitiesCallback) {
        remoteDataSource.getCities(countryId, callback)
    }

    override fun submitTransportationAgreement(
        requestId: String,
        request: VehicleTransportationRequest,
        callback: DataSource.SubmitTransportationAgreementCallback
    ) {
        remoteDataSource.submitTransportationAgreement(requestId, request, callback)
    }

    override fun verifyUserVehicle(
        requestId: String?,
        request: VehicleVerificationRequest,
        callback: DataSource.VerifyUserVehicleCallback
    ) {
        remoteDataSource.verifyUserVehicle(requestId, request, callback)
    }

    override fun submitEmergencyRequest(
        requestId: String?,
        request: EmergencyRequest,
        callback: DataSource.SubmitEmergencyRequestCallback
    ) {
        remoteDataSource.submitEmergencyRequest(requestId, request, callback)
    }

    override fun startMeter(requestId: String?, callback: DataSource.StartMeterCallback) {
        remoteDataSource.startMeter(requestId, callback)
    }

    /**
     * A null stage is forwarded unchanged; this class does not validate it.
     */
    override fun updateStage(stage: Stage?, callback: DataSource.UpdateStageCallback) {
        remoteDataSource.updateStage(stage, callback)
    }

    override fun getRegistrationStage(callback: DataSource.GetRegistrationStageCallback) {
        remoteDataSource.getRegistrationStage(callback)
    }

    /**
     * Reuses ReceiptGenerationRequest as the body for adding a purchase cost; the same type is
     * used in generateReceipt.
     */
    override fun addPurchaseCost(
        requestId: String?,
        request: ReceiptGenerationRequest,
        callback: DataSource.AddPurchaseCostCallback
    ) {
        remoteDataSource.addPurchaseCost(requestId, request, callback)
    }

    /**
     * The token is stored only locally; this class never sends it to the remote source.
     */
    override fun saveUserToken(token: String?) {
        localDataSource.saveUserToken(token)
    }

    override fun getUserToken(callback: DataSource.GetUserTokenCallback) {
        localDataSource.getUserToken(callback)
    }

    /**
     * getUser and updateUser both call this after a fetch, so the local user is replaced by
     * whatever those fetches return.
     */
    override fun saveUser(user: User?) {
        localDataSource.saveUser(user)
    }

    /**
     * Both first-launch methods use local storage only.
     */
    override fun isFirstTimeLaunch(callback: DataSource.GetBooleanCallback) {
        localDataSource.isFirstTimeLaunch(callback)
    }

    override fun setFirstTimeLaunch(value: Boolean) {
        localDataSource.setFirstTimeLaunch(value)
    }

    override fun getBoolean(key: String, callback: DataSource.GetBooleanCallback) {
        localDataSource.getBoolean(key, callback)
    }

    override fun saveBoolean(key: String, value: Boolean) {
        localDataSource.saveBoolean(key, value)
    }

    override fun getRegistrableServices(callback: DataSource.GetRegistrableServicesCallback) {
        remoteDataSource.getRegistrableServices(callback)
    }

    /**
     * Local-only wipe, the same step logout runs after the server call; calling it alone does not
     * log out on the server.
     */
    override fun deleteUserData() {
        localDataSource.deleteUserData()
    }

    companion object {
        /**
         * Holds the single repository once getInstance has created it; it stays null until the
         * first call.
         */
        private var INSTANCE: DataRepository? = null

        /**
         * Takes the concrete RemoteDataSource and LocalDataSource types, while the constructor
         * accepts any DataSource.
         */
        @JvmStatic
        fun getInstance(
            remoteDataSource: RemoteDataSource,
            localDataSource: LocalDataSource
        ): DataRepository {
            // The first call builds the repository and stores it through apply; every later call
            // returns that stored instance and ignores its arguments. Example: calling with
            // sources R1 and L1, then with R2 and L2, returns the same object, which still uses R1
            // and L1.
            return INSTANCE ?: DataRepository(remoteDataSource, localDataSource).apply {
                INSTANCE = this
            }
        }
    }

}

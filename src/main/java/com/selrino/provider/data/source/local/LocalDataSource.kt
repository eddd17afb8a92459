/*
 * Implements the app's data-source contract with on-device storage: preference values (language,
 * environment, user, token, country id, launch flag and keyed booleans or JSON) go through a
 * lazily obtained PrefsHelper, while location points go to Realm. Preference reads report back
 * through their callback on the caller's thread before the method returns. savePoint hands work to
 * an executor, and runSavePoint opens the default Realm, keeps it in mRealm, inserts inside a
 * transaction, reports, then closes. getSavedPoints queries inside a transaction on the caller's
 * thread. Callers share one object through the companion's instance getter.
 */
package com.selrino.provider.data.source.local

import com.google.gson.Gson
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
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.utils.ServicesUtil

import io.realm.Realm

import kotlin.jvm.JvmStatic

class LocalDataSource : DataSource {
    /**
     * Holds the Realm opened by the most recent runSavePoint call; that call's finally block
     * closes it on both the success and the failure path.
     */
    private var mRealm: Realm? = null
    /**
     * The lazy delegate delays PrefsHelper.getInstance() until the first preference read or write,
     * and then reuses that helper for every later call.
     */
    private val mPreferenceHelper: PrefsHelper by lazy { PrefsHelper.getInstance() }

    companion object {
        /**
         * Backing field for instance; it stays null until the first read of instance creates the
         * object.
         */
        private var mInstance: LocalDataSource? = null

        @JvmStatic
        val instance: LocalDataSource
            get() {
                // Copying the field into a local lets Kotlin smart-cast it to non-null, so the
                // getter can return LocalDataSource rather than LocalDataSource?.
                var source = mInstance
                if (source == null) {
                    source = LocalDataSource()
                    mInstance = source
                }
                return source
            }

        /**
         * Runs inside getSavedPoints' transaction with that Realm. A null or empty result reports
         * onFailure with a message, so callers never get an empty list through
         * onGetSavedLocationPoints. Otherwise the query results go to the callback as they are.
         */
        private fun querySavedPoints(callBack: DataSource.RetrieveLocationPointsCallBack, backgroundRealm: Realm) {
            val savedPoints = backgroundRealm.where(LocationPoint::class.java).findAll()
            if (savedPoints == null || savedPoints.isEmpty()) {
                val errorResponse = MorniError()
                errorResponse.message = "No Saved Points.."
                callBack.onFailure(errorResponse)
                return
            }
            callBack.onGetSavedLocationPoints(savedPoints)
        }

        /**
         * Must run inside a Realm write transaction, which runSavePoint's executeTransaction
         * supplies. insert stores the point without returning a managed copy.
         */
        private fun insertPointInRealm(point: LocationPoint, callBack: DataSource.SaveProviderPointCallBack, backgroundRealm: Realm) {
            backgroundRealm.insert(point)
        }

        /**
         * Runs on the executor thread started by savePoint. executeTransaction runs the insert
         * synchronously and commits it. If opening Realm or the transaction throws, the catch
         * reports onFailure instead of onSavePoint, and finally closes the Realm either way.
         */
        private fun runSavePoint(localDataSource: LocalDataSource, callBack: DataSource.SaveProviderPointCallBack, point: LocationPoint) {
            try {
                val defaultInstance = Realm.getDefaultInstance()
                localDataSource.mRealm = defaultInstance
                // onSavePoint is called once the transaction has committed the insert.
                defaultInstance?.executeTransaction { backgroundRealm -> LocalDataSource.insertPointInRealm(point, callBack, backgroundRealm) }
                // This call and the onFailure below run on the executor thread, not the caller's
                // thread, so callbacks that touch UI must switch threads themselves.
                callBack.onSavePoint()
            } catch (exception: Exception) {
                val errorResponse = MorniError()
                // Adds the point's collectedAt to the error message, so the caller can tell which
                // point failed.
                errorResponse.message = "can't save location point " + point.collectedAt
                callBack.onFailure(errorResponse)
            } finally {
                localDataSource.mRealm?.close()
            }
        }
    }

    override fun getUser(callback: DataSource.GetUserCallback) {

    }

    override fun getLanguage(callback: DataSource.GetLanguageCallback) {
        // The callback fires before getLanguage returns. The other preference getters here follow
        // the same immediate pattern.
        callback.onGetLanguage(mPreferenceHelper.getLanguage())
    }

    override fun getConfigurationFromServer(callback: DataSource.GetConfigurationFromServerCallback) {

    }

    override fun initMorniRetrofitClient() {

    }

    override fun saveLanguage(newLang: String) {
        mPreferenceHelper.saveLanguage(newLang)
    }

    override fun sendInquiry(request: ContactUsRequest, callback: DataSource.SendInquiryCallback) {

    }

    override fun logout(callback: DataSource.LogOutCallback) {

    }

    override fun getEnvironment(callback: DataSource.GetEnvironmentCallback) {
        callback.onGetEnvironment(mPreferenceHelper.getEnvironment())
    }

    override fun saveEnvironment(environment: EnvironmentModel) {
        mPreferenceHelper.saveEnvironment(environment)
    }

    /**
     * A missing stored user takes the failure path with a MorniError that has no message set; only
     * a non-null user reaches onGetSavedUser.
     */
    override fun getSavedUser(callback: DataSource.GetSavedUserCallback) {
        val user = mPreferenceHelper.getUser()
        if (user == null) {
            val error = MorniError()
            callback.onFailure(error)
            return
        }
        callback.onGetSavedUser(user)
    }

    override fun saveUser(user: User?) {
        // Gson serializes the user to JSON before storing it. A null user is written as the JSON
        // literal null rather than clearing the entry.
        mPreferenceHelper.saveUser(Gson().toJson(user))
    }

    override fun getUserToken(callback: DataSource.GetUserTokenCallback) {
        callback.onGetUserToken(mPreferenceHelper.getToken())
    }

    override fun saveUserToken(token: String?) {
        mPreferenceHelper.saveToken(token)
    }

    override fun getPayfortUrl(callback: DataSource.GetPayfortUrlCallback) {
        callback.onGetPayfortUrl(mPreferenceHelper.getPayfortURL())
    }

    override fun getCountryId(callback: DataSource.GetCountryIdCallback) {
        callback.onGetCountryId(mPreferenceHelper.getCountryId())
    }

    override fun saveCountryId(countryId: String?) {
        mPreferenceHelper.saveCountryId(countryId)
    }

    override fun updateUser(callback: DataSource.UpdateUserCallback) {

    }

    // Realm writes run on a dedicated background thread
    override fun savePoint(locationPoint: LocationPoint, callBack: DataSource.SaveProviderPointCallBack) {
        // savePoint returns at once. The insert and its callback happen later on the executor's
        // thread, so code right after this call cannot rely on the point being stored yet.
        ServicesUtil.getInstance().newSingleThreadExecutorService.execute { runSavePoint(this, callBack, locationPoint) }
    }

    override fun getSavedPoints(callBack: DataSource.RetrieveLocationPointsCallBack) {
        // Runs on the caller's thread. `use` closes the Realm after the transaction block
        // finishes, and querySavedPoints invokes the callback from inside that transaction.
        Realm.getDefaultInstance().use { backgroundRealm -> backgroundRealm.executeTransaction { realm -> querySavedPoints(callBack, realm) } }
    }

    override fun confirmPayment(requestId: String?, callback: DataSource.ConfirmPaymentCallback) {

    }

    override fun deleteUserData() {
        // Clears the data PrefsHelper keeps, which includes what the save methods here store
        // through it. Location points in Realm are not touched by this call.
        mPreferenceHelper.deleteAllData()
    }

    override fun getEmergencies(callback: DataSource.GetEmergencyCallback) {

    }

    override fun rateRequest(requestId: String?, request: RateRequest, callback: DataSource.RateRequestCallback) {

    }

    override fun requestAcceptance(requestId: String?, decision: RequestAcceptance, callback: DataSource.RequestAcceptanceCallback) {

    }

    override fun updateRequest(requestId: String?, updateRequest: UpdateRequest, callback: DataSource.UpdateRequestCallback) {

    }

    override fun getNewRequest(requestId: String?, callback: DataSource.GetNewRequestCallback) {

    }

    override fun confirmArrival(requestId: String?, request: ArrivalRequest, callback: DataSource.ConfirmArrivalCallback) {

    }

    override fun changeStatus(callback: DataSource.ChangeStatusCallback) {

    }

    override fun getCurrentRequest(callback: DataSource.GetCurrentRequestCallback) {

    }

    override fun submitEmergencyRequest(requestId: String?, request: EmergencyRequest, callback: DataSource.SubmitEmergencyRequestCallback) {

    }

    override fun startService(requestId: String?, metaData: MetaData, callback: DataSource.StartServiceCallback) {

    }

    override fun getNationalities(callback: DataSource.GetNationalitiesCallback) {

    }

    override fun generateReceipt(requestId: String?, location: ReceiptGenerationRequest, callback: DataSource.GenerateReceiptCallback) {

    }

    override fun deleteAccount(callback: DataSource.DeleteAccountCallback) {

    }

    override fun getDirections(originLat: Double, originLng: Double, destLat: Double, destLng: Double, callback: DataSource.GetDirectionsCallback) {

    }

    override fun initPayfort(request: PayfortRequest, callback: DataSource.PayFortCommandsCallback) {

    }

    override fun getRegistrableServices(callback: DataSource.GetRegistrableServicesCallback) {

    }

    override fun getVehicleMakes(callback: DataSource.GetVehicleMakesCallback) {

    }

    override fun getRegistrationStage(callback: DataSource.GetRegistrationStageCallback) {

    }

    override fun updateStage(stage: Stage?, callback: DataSource.UpdateStageCallback) {

    }

    override fun isFirstTimeLaunch(callback: DataSource.GetBooleanCallback) {
        // Reports the flag stored by setFirstTimeLaunch through a boolean callback on the caller's
        // thread.
        callback.onGetBoolean(mPreferenceHelper.isFirstTimeLaunch())
    }

    override fun setFirstTimeLaunch(value: Boolean) {
        mPreferenceHelper.setFirstTimeLaunch(value)
    }

    override fun getRequestById(requestId: String?, callback: DataSource.GetRequestByIdCallback) {

    }

    override fun cancelRequest(requestId: String?, requestCancellation: CancellationRequest, callback: DataSource.RequestCancellationCallback) {

    }

    override fun addPurchaseCost(requestId: String?, request: ReceiptGenerationRequest, callback: DataSource.AddPurchaseCostCallback) {

    }

    override fun getLastReceipt(callback: DataSource.GetLastReceiptCallback) {

    }

    override fun getRequests(pageNumber: Int, callback: DataSource.GetRequestsCallback) {

    }

    override fun startMeter(requestId: String?, callback: DataSource.StartMeterCallback) {

    }

    override fun <T> saveAsJson(key: String, obj: T?) {
        // Stores the object's Gson JSON under key in SETTINGS_PREF. getJsonAsObject reads from the
        // same preference file, so a value saved as saveAsJson("k", obj) is read back with
        // getJsonAsObject("k", Obj::class.java, callback).
        mPreferenceHelper.saveString(key, Gson().toJson(obj), PrefsHelper.SETTINGS_PREF)
    }

    override fun <T> getJsonAsObject(key: String, clazz: Class<T>, callback: DataSource.GetJsonAsObjectCallback) {
        // PrefsHelper turns the JSON stored under key back into clazz. A null result, for example
        // when nothing was saved under key, goes to onFailure with a MorniError that has no
        // message.
        val saved = mPreferenceHelper.getJsonObject(key, clazz, PrefsHelper.SETTINGS_PREF)
        if (saved == null) {
            val error = MorniError()
            callback.onFailure(error)
            return
        }
        callback.onGetJsonAsObject(saved)
    }

    override fun getOTP(otpRequest: OTPRequest, callback: DataSource.GetOTPCallback) {

    }

    override fun login(loginRequest: LoginRequest, callback: DataSource.LoginCallback) {

    }

    override fun getVehicleModels(makeId: String?, callback: DataSource.GetVehicleModelsCallback) {

    }

    override fun getPreviousTransactions(pageNumber: Int, callback: DataSource.PreviousTransactionsCallback) {

    }

    override fun saveBoolean(key: String, value: Boolean) {
        // Booleans share SETTINGS_PREF with the JSON values, so a key used for both saveBoolean
        // and saveAsJson refers to the same preference entry.
        mPreferenceHelper.saveBoolean(key, value, PrefsHelper.SETTINGS_PREF)
    }

    override fun getBoolean(key: String, callback: DataSource.GetBooleanCallback) {
        // Reads the flag from SETTINGS_PREF, the same file saveBoolean writes, and passes
        // PrefsHelper's result straight to the callback on the caller's thread.
        callback.onGetBoolean(mPreferenceHelper.getBoolean(key, PrefsHelper.SETTINGS_PREF))
    }

    override fun registerUserDevice(userDevice: UserDeviceRequest, callback: DataSource.RegisterUserDeviceCallback) {

    }

    override fun uploadPhoto(requestId: String?, uploadRequest: UploadRequest, callback: DataSource.UploadPhotoCallback) {

    }

    override fun getCities(countryId: String?, callback: DataSource.GetCitiesCallback) {

    }

    override fun uploadDocument(stage: String?, uploadRequest: UploadRequest, callback: DataSource.UploadDocumentCallback) {

    }

    override fun uploadReceiptPhoto(photoUri: String, callback: DataSource.UploadReceiptPhotoCallback) {

    }

    override fun verifyUserVehicle(requestId: String?, request: VehicleVerificationRequest, callback: DataSource.VerifyUserVehicleCallback) {

    }

    override fun getVehicleTransportationForm(requestId: String, callback: DataSource.VehicleTransportationFormCallback) {

    }

    override fun submitTransportationAgreement(requestId: String, request: VehicleTransportationRequest, callback: DataSource.SubmitTransportationAgreementCallback) {

    }
}

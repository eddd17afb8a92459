/*
 * Defines the asynchronous contract the provider app uses to reach remote and locally stored data.
 * Each operation that yields a result or can fail takes its own callback interface, and the
 * outcome arrives through that callback instead of a return value. Most callbacks extend
 * BaseCallback, so a failed call reports a MorniError through onFailure instead of the success
 * method. Methods that only store or clear something, such as the save methods, setFirstTimeLaunch
 * and deleteUserData, take no callback and return Unit, so callers get no confirmation.
 */
package com.selrino.provider.data.source

import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.directions.Direction
import com.selrino.provider.data.model.emergency.EmergencyModel
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.location.LocationPoint
import com.selrino.provider.data.model.login.LoginRequest
import com.selrino.provider.data.model.login.LoginResponse
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.model.request.ArrivalRequest
import com.selrino.provider.data.model.request.CancellationRequest
import com.selrino.provider.data.model.request.EmergencyRequest
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.model.request.PayfortRequest
import com.selrino.provider.data.model.request.RateRequest
import com.selrino.provider.data.model.request.ReceiptGenerationRequest
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.request.RequestAcceptance
import com.selrino.provider.data.model.request.UpdateRequest
import com.selrino.provider.data.model.request.metaData.MetaData
import com.selrino.provider.data.model.upload.UploadRequest
import com.selrino.provider.data.model.user.ProviderStatusResponse
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.model.user.UserDeviceRequest
import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.vehicle.VehicleTransportationForm
import com.selrino.provider.data.model.vehicle.VehicleTransportationRequest
import com.selrino.provider.data.model.vehicle.VehicleVerificationRequest
import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.data.model.wallet.Transaction
import com.selrino.provider.environment.EnvironmentModel

import io.realm.RealmResults

/**
 * Main entry point for accessing morni data.
 */
interface DataSource {

    /**
     * Lets an implementation report errors through one method that every subtype inherits, so a
     * caller handling several operations can share one failure path.
     */
    interface BaseCallback {

        /**
         * MorniError is the only error type in this interface, so any failure reported through it
         * arrives in that form.
         */
        fun onFailure(error: MorniError)
    }

    interface LoginCallback : BaseCallback {
        /**
         * The login result is nullable, so a successful call may still deliver no LoginResponse;
         * callers must check it before reading fields.
         */
        fun onLogin(login: LoginResponse?)
    }

    interface GetOTPCallback : BaseCallback {
        fun onGetOTP()
    }

    interface LogOutCallback : BaseCallback {
        fun onLogOut()
    }

    interface GetUserCallback : BaseCallback {
        fun onGetUser(user: User?)
    }

    interface UpdateUserCallback : BaseCallback {
        fun onUpdateUser(user: User?)
    }

    interface GetRequestsCallback : BaseCallback {
        fun onGetRequests(requests: List<Request>?)
    }

    interface GetNewRequestCallback : BaseCallback {
        fun onGetNewRequest(request: Request?)
    }

    interface GetCurrentRequestCallback : BaseCallback {
        fun onGetCurrentRequest(request: Request?)
    }

    interface GetRequestByIdCallback : BaseCallback {
        fun onGetRequestById(request: Request?)
    }

    interface RequestAcceptanceCallback : BaseCallback {
        fun onRequestAcceptance()
    }

    interface ChangeStatusCallback : BaseCallback {
        fun onStatusChanged(providerStatus: ProviderStatusResponse?)
    }

    interface UpdateRequestCallback : BaseCallback {
        fun onUpdateRequest()
    }

    interface GetUserTokenCallback : BaseCallback {
        /**
         * The token is nullable, matching saveUserToken, which also accepts null; callers must
         * handle a missing token.
         */
        fun onGetUserToken(token: String?)
    }

    interface GetSavedUserCallback : BaseCallback {
        fun onGetSavedUser(user: User?)
    }

    interface GetCitiesCallback : BaseCallback {
        fun onGetCities(cities: List<IdNameModel>?)
    }

    interface GetVehicleMakesCallback : BaseCallback {
        fun onGetVehicleMakes(makes: List<IdNameModel>?)
    }

    interface GetVehicleModelsCallback : BaseCallback {
        fun onGetVehicleModels(models: List<IdNameModel>?)
    }

    interface GetNationalitiesCallback : BaseCallback {
        fun onGetNationalities(nationalities: List<IdNameModel>?)
    }

    interface GetRegistrationStageCallback : BaseCallback {
        fun onGetRegistrationStage(stage: Stage?)
    }

    interface GetRegistrableServicesCallback : BaseCallback {
        fun onRegistrableServices(servicesList: List<RegistrableService>?)
    }

    interface ConfirmArrivalCallback : BaseCallback {
        fun onConfirmArrival()
    }

    interface UpdateStageCallback : BaseCallback {
        fun onUpdateStage(stage: Stage?)
    }

    interface UploadPhotoCallback : BaseCallback {
        fun onUploadPhoto()
    }

    interface UploadDocumentCallback : BaseCallback {
        fun onUploadDocument()
    }

    interface StartMeterCallback : BaseCallback {
        fun onStartMeter()
    }

    interface GetJsonAsObjectCallback : BaseCallback {
        /**
         * The type parameter belongs to this method, not the interface, so an implementing object
         * must itself be generic over T and cannot bind it to the Class passed to getJsonAsObject;
         * the compiler does not check the delivered value against that Class.
         */
        fun <T> onGetJsonAsObject(obj: T?)
    }

    interface AddPurchaseCostCallback : BaseCallback {
        fun onAddPurchaseCost()
    }

    interface GetDirectionsCallback : BaseCallback {
        fun onGetDirections(direction: Direction?)
    }

    interface ConfirmPaymentCallback : BaseCallback {
        fun onConfirmPayment()
    }

    interface SendInquiryCallback : BaseCallback {
        fun onSendInquiry()
    }

    interface GetCountryIdCallback : BaseCallback {
        fun onGetCountryId(token: String?)
    }

    interface GetConfigurationFromServerCallback : BaseCallback {
        fun onGetAppConfiguration(appConfiguration: AppConfiguration?)
    }

    interface VerifyUserVehicleCallback : BaseCallback {
        fun onVerifyUserVehicle()
    }

    interface VehicleTransportationFormCallback : BaseCallback {
        /**
         * Unlike its siblings, this success method has no "on" prefix, and implementers must
         * override it by this exact name.
         */
        fun getVehicleTransportationForm(form: VehicleTransportationForm?)
    }

    interface SubmitTransportationAgreementCallback : BaseCallback {
        fun onSubmitTransportationAgreement()
    }

    interface DeleteAccountCallback : BaseCallback {
        fun onDeleteAccount(response: DeleteAccountResponse?)
    }

    interface GetEmergencyCallback : BaseCallback {
        fun onGetEmergencies(emergencies: List<EmergencyModel>?)
    }


    /**
     * Does not extend BaseCallback, so getBoolean and isFirstTimeLaunch cannot report a failure;
     * the value is non-null, so an implementation must deliver some Boolean even when nothing was
     * stored.
     */
    interface  GetBooleanCallback{
        fun onGetBoolean(boolean: Boolean)
    }

    interface SubmitEmergencyRequestCallback : BaseCallback {
        fun onSubmitEmergencyRequest()
    }

    interface RegisterUserDeviceCallback : BaseCallback {
        fun onRegisterUserDevice()
    }

    /**
     * Also lacks onFailure, so a missing language can only arrive as null.
     */
    interface GetLanguageCallback {
        fun onGetLanguage(language: String?)
    }

    interface RequestCancellationCallback : BaseCallback {
        fun onCancelRequest()
    }

    /**
     * Lacks onFailure and takes a non-null String, so getPayfortUrl cannot signal an absent URL
     * through this callback.
     */
    interface GetPayfortUrlCallback {
        fun onGetPayfortUrl(payfortUrl: String)
    }

    interface PayFortCommandsCallback : BaseCallback {
        fun onGetPayFortCommands(payfortResponse: PayFortResponse?)
    }

    interface RateRequestCallback : BaseCallback {
        fun onRateRequest()
    }

    interface GetLastReceiptCallback : BaseCallback {
        fun onGetLastReceipt(response: ReceiptPhotoResponse?)
    }

    interface UploadReceiptPhotoCallback : BaseCallback {
        fun onUploadReceiptPhoto(response: ReceiptPhotoResponse?)
    }

    interface GenerateReceiptCallback : BaseCallback {
        fun onGenerateReceipt()
    }

    /**
     * Lacks onFailure, so an absent environment can only be signalled with null.
     */
    interface GetEnvironmentCallback {
        fun onGetEnvironment(environment: EnvironmentModel?)
    }

    interface PreviousTransactionsCallback : BaseCallback {
        fun onGetPreviousTransactions(transactions: List<Transaction>?)
    }

    interface RetrieveLocationPointsCallBack : BaseCallback {
        /**
         * Receives Realm's RealmResults directly, non-null here; RealmResults is a live view bound
         * to the Realm instance and thread that produced it, so it must be read on that thread or
         * copied out first.
         */
        fun onGetSavedLocationPoints(points: RealmResults<LocationPoint>)
    }

    interface SaveProviderPointCallBack : BaseCallback {
        fun onSavePoint()
    }

    interface StartServiceCallback : BaseCallback {
        fun onStartService()
    }




    /**
     * Stores the token without a callback; getUserToken reads it back asynchronously.
     */
    fun saveUserToken(token: String?)

    fun addPurchaseCost(
        requestId: String?,
        request: ReceiptGenerationRequest,
        callback: AddPurchaseCostCallback
    )

    fun uploadPhoto(
        requestId: String?,
        uploadRequest: UploadRequest,
        callback: UploadPhotoCallback
    )

    fun uploadReceiptPhoto(photoUri: String, callback: UploadReceiptPhotoCallback)

    fun generateReceipt(
        requestId: String?,
        location: ReceiptGenerationRequest,
        callback: GenerateReceiptCallback
    )

    fun getLastReceipt(callback: GetLastReceiptCallback)

    fun uploadDocument(
        stage: String?,
        uploadRequest: UploadRequest,
        callback: UploadDocumentCallback
    )

    /**
     * Stores the user without a callback; getSavedUser is the matching read, while getUser is a
     * separate operation with its own callback type.
     */
    fun saveUser(user: User?)

    fun getUser(callback: GetUserCallback)

    fun getUserToken(callback: GetUserTokenCallback)

    fun getSavedUser(callback: GetSavedUserCallback)

    fun getCities(countryId: String?, callback: GetCitiesCallback)

    fun getNationalities(callback: GetNationalitiesCallback)

    fun getVehicleMakes(callback: GetVehicleMakesCallback)

    fun getVehicleModels(makeId: String?, callback: GetVehicleModelsCallback)

    fun getRegistrableServices(callback: GetRegistrableServicesCallback)

    fun updateStage(stage: Stage?, callback: UpdateStageCallback)

    fun getRegistrationStage(callback: GetRegistrationStageCallback)

    fun updateUser(callback: UpdateUserCallback)

    /**
     * pageNumber selects one page of requests; the callback receives that page's list, which may
     * be null.
     */
    fun getRequests(pageNumber: Int, callback: GetRequestsCallback)

    fun getNewRequest(requestId: String?, callback: GetNewRequestCallback)

    fun getCurrentRequest(callback: GetCurrentRequestCallback)

    /**
     * The decision object carries the choice; success reports nothing back, so a caller needing
     * the updated request has to fetch it separately, for example with getRequestById.
     */
    fun requestAcceptance(
        requestId: String?,
        decision: RequestAcceptance,
        callback: RequestAcceptanceCallback
    )

    fun changeStatus(callback: ChangeStatusCallback)

    fun startMeter(requestId: String?, callback: StartMeterCallback)

    fun getRequestById(requestId: String?, callback: GetRequestByIdCallback)

    fun updateRequest(
        requestId: String?,
        updateRequest: UpdateRequest,
        callback: UpdateRequestCallback
    )

    fun logout(callback: LogOutCallback)

    fun getOTP(otpRequest: OTPRequest, callback: GetOTPCallback)

    fun login(loginRequest: LoginRequest, callback: LoginCallback)

    fun confirmArrival(requestId: String?, request: ArrivalRequest, callback: ConfirmArrivalCallback)

    /**
     * Pairs with getJsonAsObject through key: the same key must be used to read the object back,
     * and a null obj is accepted.
     */
    fun <T> saveAsJson(key: String, obj: T?)

    /**
     * clazz tells the implementation which type to rebuild from the stored JSON, because the
     * generic T is erased at runtime; the callback's own T is independent of it.
     */
    fun <T> getJsonAsObject(key: String, clazz: Class<T>, callback: GetJsonAsObjectCallback)

    /**
     * Coordinates are passed as separate latitude and longitude Doubles, origin pair first;
     * swapping the pairs asks for the reverse route.
     */
    fun getDirections(
        originLat: Double,
        originLng: Double,
        destLat: Double,
        destLng: Double,
        callback: GetDirectionsCallback
    )

    fun startService(requestId: String?, metaData: MetaData, callback: StartServiceCallback)

    /**
     * Writes with no confirmation; getBoolean reads by the same key through a callback that has no
     * failure method.
     */
    fun saveBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, callback: GetBooleanCallback)
    fun saveLanguage(language: String)
    fun confirmPayment(requestId: String?, callback: ConfirmPaymentCallback)

    fun sendInquiry(request: ContactUsRequest, callback: SendInquiryCallback)

    fun saveCountryId(countryId: String?)

    fun getCountryId(callback: GetCountryIdCallback)

    fun getConfigurationFromServer(callback: GetConfigurationFromServerCallback)

    fun verifyUserVehicle(
        requestId: String?,
        request: VehicleVerificationRequest,
        callback: VerifyUserVehicleCallback
    )

    /**
     * requestId is a non-null String here and in submitTransportationAgreement, unlike the
     * nullable ids elsewhere, so callers must resolve the id before calling.
     */
    fun getVehicleTransportationForm(requestId: String, callback: VehicleTransportationFormCallback)

    fun submitTransportationAgreement(
        requestId: String,
        request: VehicleTransportationRequest,
        callback: SubmitTransportationAgreementCallback
    )

    fun deleteAccount(callback: DeleteAccountCallback)

    fun getEmergencies(callback: GetEmergencyCallback)

    /**
     * Takes a non-null EnvironmentModel, while getEnvironment may deliver null through a callback
     * with no failure method.
     */
    fun saveEnvironment(environment: EnvironmentModel)

    /**
     * Reports through GetBooleanCallback, which cannot fail; setFirstTimeLaunch is the paired
     * setter.
     */
    fun isFirstTimeLaunch(callback: GetBooleanCallback)

    fun setFirstTimeLaunch(isFirstTime: Boolean)

    fun submitEmergencyRequest(
        requestId: String?,
        request: EmergencyRequest,
        callback: SubmitEmergencyRequestCallback
    )

    fun registerUserDevice(userDevice: UserDeviceRequest, callback: RegisterUserDeviceCallback)
    /**
     * Pairs with saveLanguage, which takes a non-null String, while this callback may deliver
     * null.
     */
    fun getLanguage(callback: GetLanguageCallback)
    fun cancelRequest(
        requestId: String?,
        requestCancellation: CancellationRequest,
        callback: RequestCancellationCallback
    )

    /**
     * Paged like getRequests: pageNumber picks the page and the delivered list may be null.
     */
    fun getPreviousTransactions(pageNumber: Int, callback: PreviousTransactionsCallback)

    fun getPayfortUrl(callback: GetPayfortUrlCallback)

    /**
     * Unlike getPayfortUrl, this goes through a callback that can fail, and the PayFortResponse it
     * delivers is nullable.
     */
    fun initPayfort(request: PayfortRequest, callback: PayFortCommandsCallback)

    fun rateRequest(requestId: String?, request: RateRequest, callback: RateRequestCallback)

    fun getEnvironment(callback: GetEnvironmentCallback)

    /**
     * Saves one LocationPoint; completion and errors arrive through SaveProviderPointCallBack,
     * while getSavedPoints returns the stored points as RealmResults.
     */
    fun savePoint(locationPoint: LocationPoint, callBack: SaveProviderPointCallBack)

    fun getSavedPoints(callBack: RetrieveLocationPointsCallBack)

    /**
     * Clears stored user data with no callback and no error path, so callers cannot tell when it
     * has finished or whether it failed.
     */
    fun deleteUserData()

    fun initMorniRetrofitClient()
}

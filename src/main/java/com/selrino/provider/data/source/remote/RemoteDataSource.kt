/*
 * Sends the provider app's server calls through Retrofit and turns failures into a MorniError with
 * a localized message. Construction runs initMorniRetrofitClient, which builds one Retrofit client
 * from the base URL kept in PrefsHelper and stores both the generated ApiEndPoints and a converter
 * for error bodies. Every request method depends on those two fields. Most network methods enqueue
 * an endpoint call and hand the result to an adapter that gets both the caller's callback and this
 * instance, while uploadPhoto and uploadDocument run synchronously and report through getError
 * themselves. getError also sends app-wide broadcasts for forced log-out and forced update, and
 * the companion hands out one shared instance.
 */
package com.selrino.provider.data.source.remote

import android.content.Intent

import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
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
import com.selrino.provider.data.source.DataSource.*
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.utils.ERROR_CODE_FORCE_UPDATE
import com.selrino.provider.utils.ERROR_CODE_GENERAL
import com.selrino.provider.utils.ERROR_CODE_INTERNAL_SERVER_ERROR
import com.selrino.provider.utils.ERROR_CODE_NETWORK
import com.selrino.provider.utils.ERROR_CODE_RESOURCE_NOT_FOUND
import com.selrino.provider.utils.ERROR_CODE_SERVICE_UNAVAILABLE
import com.selrino.provider.utils.ERROR_CODE_TIME_OUT
import com.selrino.provider.utils.ERROR_CODE_UNAUTHORIZED
import com.selrino.provider.utils.GeneralKeys
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.NetworkUtil
import com.selrino.provider.utils.VehicleTransportationForm
import com.selrino.provider.utils.extensions.doIfNotNull
import com.selrino.provider.utils.extensions.doIfNotNullOrEmpty

import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.create
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so instances come only from getInstance, and the Retrofit client is
 * built once for the shared instance unless initMorniRetrofitClient is called again.
 */
class RemoteDataSource private constructor() : DataSource {

    /**
     * Both lateinit fields are set together by initMorniRetrofitClient from the same Retrofit
     * instance, so the endpoints and the error converter share one base URL and one Gson setup.
     */
    private lateinit var endpoints: ApiEndPoints
    /**
     * Turns an error ResponseBody into a MorniError with the Gson converter; in this class only
     * getError uses it.
     */
    private lateinit var errorConverter: Converter<ResponseBody, MorniError>

    /**
     * Builds a fresh MorniError whose message comes from string resources through the application
     * context, so the text follows the app's current resources. NETWORK and TIME_OUT keep separate
     * codes but share the network message.
     */
    private fun getCustomError(errorCode: Int): MorniError {
        val morniError = MorniError()
        when (errorCode) {
            ERROR_CODE_GENERAL -> {
                morniError.code = ERROR_CODE_GENERAL
                morniError.message =
                    MorniProviderApp.context.getString(R.string.error_message_general)
            }
            ERROR_CODE_UNAUTHORIZED -> {
                morniError.code = ERROR_CODE_UNAUTHORIZED
                morniError.message =
                    MorniProviderApp.context.getString(R.string.error_message_sign_in)
            }
            ERROR_CODE_NETWORK -> {
                morniError.code = ERROR_CODE_NETWORK
                morniError.message =
                    MorniProviderApp.context.getString(R.string.error_message_network)
            }
            ERROR_CODE_TIME_OUT -> {
                morniError.code = ERROR_CODE_TIME_OUT
                morniError.message =
                    MorniProviderApp.context.getString(R.string.error_message_network)
            }
            else -> {
                morniError.code = ERROR_CODE_GENERAL
                morniError.message =
                    MorniProviderApp.context.getString(R.string.error_message_general)
            }
        }
        return morniError
    }

    /**
     * Maps a response code plus a cause to a MorniError. The cause is either an HTTP error body,
     * which is parsed into the server's own error, or a thrown exception, whose type then picks
     * the error; the upload methods pass -1 as the code along with the exception. An unauthorized
     * code sends a forced log-out broadcast, and a parsed force-update code sends a forced update
     * broadcast, both before returning.
     */
    internal fun getError(responseCode: Int, cause: Any?): MorniError {
        // Logs the code before branching, whatever the cause is.
        LogsUtil.printErrorLog("Error Code", responseCode.toString())
        when (responseCode) {
            // Checked before the body is looked at, so an error body sent with this status is
            // never parsed; the caller gets the sign-in message and the whole app is told to log
            // out.
            ERROR_CODE_UNAUTHORIZED -> {
                val morniError = getCustomError(ERROR_CODE_UNAUTHORIZED)
                sendLocalBroadcast(GeneralKeys.KEY_FORCE_LOG_OUT, morniError)
                return morniError
            }
            // These three statuses also skip body parsing and collapse to the general message, so
            // any text the server sent with them is dropped.
            ERROR_CODE_RESOURCE_NOT_FOUND, ERROR_CODE_INTERNAL_SERVER_ERROR, ERROR_CODE_SERVICE_UNAVAILABLE -> return getCustomError(
                ERROR_CODE_GENERAL
            )
            else -> if (cause is ResponseBody) {
                try {
                    // A body that converts to null falls back to the general error. A conversion
                    // that throws, such as for a body that is not a JSON object, ends the same way.
                    var morniError = errorConverter.convert(cause)
                    if (morniError == null) morniError = getCustomError(ERROR_CODE_GENERAL)
                    // The server's own code decides a forced update; on a match, a broadcast
                    // carrying the server message is sent and the same error is still returned to
                    // the caller.
                    if (morniError.code == ERROR_CODE_FORCE_UPDATE) {
                        sendLocalBroadcast(
                            GeneralKeys.KEY_FORCE_UPDATE,
                            morniError
                        )
                    }
                    // A parsed error keeps the server's code and message as converted, unlike the
                    // fixed resource messages from getCustomError.
                    return morniError
                } catch (parseError: Exception) {
                    return getCustomError(ERROR_CODE_GENERAL)
                }
            } else {
                // Reached with an exception, or with a null error body, because errorBody() can
                // return null and null is not a ResponseBody. Timeouts, failed host lookups and
                // refused connections all become ERROR_CODE_TIME_OUT with the network message; a
                // ConnectException caught in uploadPhoto, for example, yields TIME_OUT, not
                // NETWORK.
                return if (cause is SocketTimeoutException || cause is UnknownHostException || cause is ConnectException) {
                    getCustomError(ERROR_CODE_TIME_OUT)
                } else if (!NetworkUtil.isNetworkAvailable()) {
                    getCustomError(ERROR_CODE_NETWORK)
                } else {
                    getCustomError(ERROR_CODE_GENERAL)
                }
            }
        }
    }

    /**
     * Reads the base URL from PrefsHelper at call time, so calling this again after the stored URL
     * changes rebuilds both fields against the new server; Call objects already created from the
     * old endpoints keep the old client. init calls it, so both fields are set before getInstance
     * returns.
     */
    override fun initMorniRetrofitClient() {
        val retrofitInstance = getRetrofitInstance(Injection.providePrefsHelper())
        endpoints = retrofitInstance.create(ApiEndPoints::class.java)
        // The empty annotation array means no qualifiers apply to the lookup, so the Gson factory
        // added in getRetrofitInstance supplies the MorniError converter.
        errorConverter = retrofitInstance.responseBodyConverter(
            MorniError::class.java,
            arrayOfNulls(
                0
            )
        )
    }

    /**
     * Builds a new OkHttpClient each time, and AuthInterceptor runs on every request the resulting
     * Retrofit makes. Retrofit rejects a base URL whose path does not end in a slash, so the
     * stored value must be a full URL ending with one.
     */
    private fun getRetrofitInstance(prefHelper: PrefsHelper): Retrofit {
        val retrofitBuilder: Retrofit.Builder =
            Retrofit.Builder().baseUrl(prefHelper.getMorniServerBaseURL())
                .addConverterFactory(GsonConverterFactory.create())
        val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(AuthInterceptor(prefHelper))
        return retrofitBuilder.client(clientBuilder.build()).build()
    }

    //region Get Appplication Configurations
    override fun getConfigurationFromServer(callback: GetConfigurationFromServerCallback) {
        // enqueue runs the call on OkHttp's worker threads, and Retrofit on Android delivers the
        // adapter's result on the main thread. The adapter receives both the caller's callback and
        // this data source; the same shape repeats in the enqueued methods below.
        endpoints.getAppConfiguration().enqueue(
            RemoteGetConfigurationFromServerCallback(
                callback,
                this
            )
        )
    }

    override fun getCountryId(callback: GetCountryIdCallback) {}

    override fun saveCountryId(countryId: String?) {}
    override fun deleteUserData() {}
    override fun getSavedUser(callback: GetSavedUserCallback) {}

    //endregion
    //region Local – DatabasePointsSource
    override fun savePoint(locationPoint: LocationPoint, callBack: SaveProviderPointCallBack) {}
    override fun getSavedPoints(callBack: RetrieveLocationPointsCallBack) {}
    //endregion

    //region Local –
    override fun saveUserToken(token: String?) {}
    override fun saveUser(user: User?) {}
    override fun getUserToken(callback: GetUserTokenCallback) {}
    override fun saveEnvironment(environment: EnvironmentModel) {}
    override fun getEnvironment(callback: GetEnvironmentCallback) {}
    override fun updateUser(callback: UpdateUserCallback) {}
    //endregion
    override fun saveLanguage(newLang: String) {}

    override fun getLanguage(callback: GetLanguageCallback) {}
    override fun saveBoolean(key: String, value: Boolean) {}
    override fun getBoolean(key: String, callback: GetBooleanCallback) {}

    override fun setFirstTimeLaunch(value: Boolean) {}
    override fun isFirstTimeLaunch(callback: GetBooleanCallback) {}
    override fun <T> saveAsJson(key: String, obj: T?) {}
    override fun <T> getJsonAsObject(key: String, clazz: Class<T>, callback: GetJsonAsObjectCallback) {}

    //region Send Inquiry
    override fun sendInquiry(request: ContactUsRequest, callback: SendInquiryCallback) {
        endpoints.sendInquiry(request).enqueue(SendInquiryCallbackAdapter(callback, this))
    }
    //endregion

    //region Get Registrable Services
    override fun getRegistrableServices(callback: GetRegistrableServicesCallback) {
        endpoints.getRegistrableServices().enqueue(
            RegistrableServicesResponseCallback(
                callback,
                this
            )
        )
    }
    //endregion

    //region Get Nationalities, Cities, Vehicles Makes, and Vehicle Models
    override fun getNationalities(callback: GetNationalitiesCallback) {
        endpoints.getNationalities().enqueue(
            RemoteGetNationalitiesCallback(
                callback,
                this
            )
        )
    }

    /**
     * countryId is forwarded unchanged, null included.
     */
    override fun getCities(countryId: String?, callback: GetCitiesCallback) {
        endpoints.getCities(countryId).enqueue(
            RemoteGetCitiesCallback(
                callback,
                this
            )
        )
    }

    override fun getVehicleMakes(callback: GetVehicleMakesCallback) {
        endpoints.getVehicleMakes().enqueue(
            VehicleMakesResponseCallback(
                callback,
                this
            )
        )
    }

    override fun getVehicleModels(makeId: String?, callback: GetVehicleModelsCallback) {
        endpoints.getVehicleModels(makeId).enqueue(
            VehicleModelsResponseCallback(
                callback,
                this
            )
        )
    }
    //endregion

    //region Registration and Verification Handlers
    override fun registerUserDevice(userDevice: UserDeviceRequest, callback: RegisterUserDeviceCallback) {
        // The device request object is sent as given; this layer adds no fields to it.
        endpoints.registerUserDevice(userDevice).enqueue(
            RegisterUserDeviceCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun logout(callback: LogOutCallback) {
        endpoints.logout().enqueue(
            LogoutResponseCallback(
                callback,
                this
            )
        )
    }

    override fun getOTP(otpRequest: OTPRequest, callback: GetOTPCallback) {
        endpoints.getOTP(otpRequest).enqueue(
            GetOTPResponseCallback(
                callback,
                this
            )
        )
    }

    override fun login(loginRequest: LoginRequest, callback: LoginCallback) {
        endpoints.login(loginRequest).enqueue(
            LoginResponseCallback(
                callback,
                this
            )
        )
    }

    override fun getRegistrationStage(callback: GetRegistrationStageCallback) {
        endpoints.getRegistrationStage().enqueue(
            RegistrationStageResponseCallback(
                callback,
                this
            )
        )
    }

    override fun verifyUserVehicle(
        requestId: String?,
        request: VehicleVerificationRequest,
        callback: VerifyUserVehicleCallback
    ) {
        endpoints.verifyUserVehicle(requestId, request).enqueue(
            RemoteDataSourceVerifyUserVehicleCallback(
                callback,
                this
            )
        )
    }

    /**
     * Uploads one photo for a request as a multipart form, with the type as a text part. A null
     * uri sends no file part, and a null or empty type sends no type part, because Retrofit skips
     * null parts.
     */
    override fun uploadPhoto(
        requestId: String?,
        uploadRequest: UploadRequest,
        callback: UploadPhotoCallback
    ) {
        val photoMultipart =
            uploadRequest.uri?.let { getPhotoMultipartBody(it, "image") }
        try {
            // execute() sends the request on the calling thread and blocks it, and the callback
            // fires on that same thread. Android forbids network work on the main thread, so this
            // method must be called from a background thread.
            val response: Response<Void?> = endpoints.uploadPhoto(
                requestId,
                getRequestBody(uploadRequest.type),
                photoMultipart
            ).execute()
            if (response.isSuccessful) {
                callback.onUploadPhoto()
            } else {
                // A status outside 2xx passes the error body to getError, so server messages and
                // the log-out and force-update broadcasts apply to uploads too.
                callback.onFailure(getError(response.code(), response.errorBody()))
            }
        } catch (error: Exception) {
            // Any thrown error ends here with code -1. An IOException from a missing file during
            // the upload, for example, is not a timeout, lookup or connect failure, so it becomes
            // the network or general error depending on connectivity.
            callback.onFailure(getError(-1, error))
        }
    }

    override fun updateStage(stage: Stage?, callback: UpdateStageCallback) {
        endpoints.updateStage(stage).enqueue(
            UpdateStageCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun deleteAccount(callback: DeleteAccountCallback) {
        endpoints.deleteAccount().enqueue(
            RemoteDeleteAccountCallback(
                callback,
                this
            )
        )
    }

    override fun changeStatus(callback: ChangeStatusCallback) {
        endpoints.changeProviderStatus().enqueue(
            RemoteChangeStatusCallback(
                callback,
                this
            )
        )
    }

    override fun getUser(callback: GetUserCallback) {
        endpoints.getUser().enqueue(
            UserResponseCallback(
                callback,
                this
            )
        )
    }

    /**
     * Same blocking flow and error handling as uploadPhoto, but the stage travels as a text part
     * instead of as a separate endpoint argument, and a null or empty stage is dropped.
     */
    override fun uploadDocument(
        stage: String?,
        uploadRequest: UploadRequest,
        callback: UploadDocumentCallback
    ) {
        val photoMultipart =
            uploadRequest.uri?.let { getPhotoMultipartBody(it, "image") }
        try {
            val response: Response<Void?> = endpoints.uploadDocument(
                getRequestBody(stage),
                getRequestBody(uploadRequest.type), photoMultipart
            ).execute()
            if (response.isSuccessful) {
                callback.onUploadDocument()
            } else {
                callback.onFailure(getError(response.code(), response.errorBody()))
            }
        } catch (error: Exception) {
            callback.onFailure(getError(-1, error))
        }
    }

    //endregion
    //region Request Handlers
    override fun getCurrentRequest(callback: GetCurrentRequestCallback) {
        endpoints.getCurrentRequest().enqueue(
            RemoteGetCurrentRequestCallback(
                callback,
                this
            )
        )
    }

    /**
     * All four text fields go through getRequestBody, so an empty string is dropped like null
     * instead of being sent as an empty part; daCost "" sends no cost part at all. isCoaRequired
     * is passed to the endpoint as it is.
     */
    override fun updateRequest(
        requestId: String?,
        updateRequest: UpdateRequest,
        callback: UpdateRequestCallback
    ) {
        val photoMultipart =
            updateRequest.photo?.let { getPhotoMultipartBody(it, "image") }
        endpoints.updateRequest(
            requestId,
            getRequestBody(updateRequest.stage),
            getRequestBody(updateRequest.photoType),
            getRequestBody(updateRequest.daNumber),
            getRequestBody(updateRequest.daCost),
            updateRequest.isCoaRequired, photoMultipart
        ).enqueue(
            UpdateRequestCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun getLastReceipt(callback: GetLastReceiptCallback) {
        endpoints.getLastReceipt().enqueue(
            RemoteGetLastReceiptCallback(
                callback,
                this
            )
        )
    }

    override fun confirmPayment(requestId: String?, callback: ConfirmPaymentCallback) {
        endpoints.confirmPayment(requestId).enqueue(
            RemoteConfirmPaymentCallback(
                callback,
                this
            )
        )
    }

    override fun startMeter(requestId: String?, callback: StartMeterCallback) {
        endpoints.startMeter(requestId).enqueue(
            StartMeterCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun getRequestById(requestId: String?, callback: GetRequestByIdCallback) {
        endpoints.getRequestById(requestId).enqueue(
            RequestByIdResponseCallback(
                callback,
                this
            )
        )
    }

    /**
     * pageNumber is forwarded unchanged; this layer does no bounds check.
     */
    override fun getPreviousTransactions(pageNumber: Int, callback: PreviousTransactionsCallback) {
        endpoints.getPreviousTransactions(pageNumber).enqueue(
            PreviousTransactionsResponseCallback(
                callback,
                this
            )
        )
    }

    override fun getDirections(
        currentLatitude: Double,
        currentLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        callback: GetDirectionsCallback
    ) {
        // Arguments go in the order current latitude, current longitude, destination latitude,
        // destination longitude, which must match the endpoint's parameter order.
        endpoints.getDirections(
            currentLatitude,
            currentLongitude,
            destinationLatitude,
            destinationLongitude
        ).enqueue(
            RemoteGetDirectionsCallback(
                callback,
                this
            )
        )
    }

    override fun requestAcceptance(
        requestId: String?,
        decision: RequestAcceptance,
        callback: RequestAcceptanceCallback
    ) {
        endpoints.acceptRequest(requestId, decision).enqueue(
            RequestAcceptanceCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun rateRequest(
        requestId: String?,
        request: RateRequest,
        callback: RateRequestCallback
    ) {
        endpoints.rateRequest(requestId, request).enqueue(
            RateRequestResponseCallback(
                callback,
                this
            )
        )
    }

    override fun cancelRequest(
        requestId: String?,
        requestCancellation: CancellationRequest,
        callback: RequestCancellationCallback
    ) {
        endpoints.cancelRequest(requestId, requestCancellation).enqueue(
            RemoteCancelRequestCallback(
                callback,
                this
            )
        )
    }

    override fun getNewRequest(requestId: String?, callback: GetNewRequestCallback) {
        endpoints.getNewRequest(requestId).enqueue(
            GetNewRequestResponseCallback(
                callback,
                this
            )
        )
    }

    /**
     * page is forwarded unchanged, with no check on its range.
     */
    override fun getRequests(page: Int, callback: GetRequestsCallback) {
        endpoints.getRequests(page).enqueue(
            RequestsResponseCallback(
                callback,
                this
            )
        )
    }

    /**
     * Builds the agreement form as a map of text parts plus one signature file part. bodyParams is
     * handed to each Part helper together with this data source and is then sent as the endpoint's
     * map argument.
     */
    override fun submitTransportationAgreement(
        requestId: String,
        request: VehicleTransportationRequest,
        callback: SubmitTransportationAgreementCallback
    ) {
        // The Part helpers decide the map keys. Text fields are added only when they are neither
        // null nor empty. The three letters are checked for null only.
        val bodyParams: MutableMap<String, RequestBody?> = HashMap()
        request.make.doIfNotNullOrEmpty(
            VehicleMakeIdPart(
                bodyParams,
                this
            )
        )
        request.model.doIfNotNullOrEmpty(
            VehicleModelIdPart(
                bodyParams,
                this
            )
        )
        request.plateNumber.doIfNotNullOrEmpty(
            VehiclePlateDigitsPart(
                bodyParams,
                this
            )
        )
        request.color.doIfNotNullOrEmpty(
            VehicleColorPart(
                bodyParams,
                this
            )
        )
        request.condition.doIfNotNullOrEmpty(
            VehicleConditionPart(
                bodyParams,
                this
            )
        )
        request.inspectionElementsJson.doIfNotNullOrEmpty(
            VehicleInspectionPart(
                bodyParams,
                this
            )
        )
        request.leftLetter.doIfNotNull(
            VehiclePlateLeftLetterIdPart(bodyParams, this)
        )
        request.middleLetter.doIfNotNull(
            VehiclePlateMiddleLetterIdPart(
                bodyParams,
                this
            )
        )
        request.rightLetter.doIfNotNull(
            VehiclePlateRightLetterIdPart(
                bodyParams,
                this
            )
        )
        // The signature part is always attached, under the form's customer signature key, with the
        // string form of signatureUri used as a file path.
        val signaturePhotoMultipart =
            getPhotoMultipartBody(request.signatureUri.toString(), VehicleTransportationForm.KEY_CUSTOMER_SIGNATURE)
        endpoints.submitTransportationAgreement(
            requestId,
            bodyParams,
            signaturePhotoMultipart
        )
            .enqueue(
                SubmitTransportationAgreementCallbackAdapter(
                    callback,
                    this
                )
            )
    }

    override fun getVehicleTransportationForm(
        requestId: String,
        callback: VehicleTransportationFormCallback
    ) {
        endpoints.getVehicleTransportationForm(requestId).enqueue(
            VehicleTransportationFormResponseCallback(
                callback,
                this
            )
        )
    }

    override fun generateReceipt(
        requestId: String?,
        location: ReceiptGenerationRequest,
        callback: GenerateReceiptCallback
    ) {
        endpoints.generateReceipt(requestId, location).enqueue(
            RemoteGenerateReceiptCallback(
                callback,
                this
            )
        )
    }

    override fun addPurchaseCost(
        requestId: String?,
        request: ReceiptGenerationRequest,
        callback: AddPurchaseCostCallback
    ) {
        // Attached only when additionalCostUriPath is set; the name image_attributes[image] is
        // sent literally as the form-data field name.
        val additionalCostPhotoMultipart = request.additionalCostUriPath?.let {
            getPhotoMultipartBody(
                it, "image_attributes[image]"
            )
        }
        // additionalCost is sent as its string form through getRequestBody, as a text part.
        endpoints.addPurchaseCost(
            requestId, getRequestBody(request.additionalCost.toString()),
            additionalCostPhotoMultipart
        )
            .enqueue(
                RemoteAddPurchaseCostCallback(
                    callback,
                    this
                )
            )
    }

    override fun submitEmergencyRequest(
        requestId: String?,
        request: EmergencyRequest,
        callback: SubmitEmergencyRequestCallback
    ) {
        endpoints.submitEmergencyRequest(requestId, request).enqueue(
            SubmitEmergencyRequestCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun getEmergencies(callback: GetEmergencyCallback) {
        endpoints.getEmergencies().enqueue(
            RemoteGetEmergenciesCallback(
                callback,
                this
            )
        )
    }

    override fun getPayfortUrl(callback: GetPayfortUrlCallback) {}

    override fun initPayfort(request: PayfortRequest, callback: PayFortCommandsCallback) {
        // The online-payment method constant is added here, so callers supply only the request.
        endpoints.initPayfort(request, GeneralKeys.PAYMENT_METHOD_ONLINE_PAYMENT).enqueue(
            PayfortResponseCallback(
                callback,
                this
            )
        )
    }

    override fun startService(
        jobRequestId: String?,
        metaData: MetaData,
        callback: StartServiceCallback
    ) {
        endpoints.startService(jobRequestId, metaData).enqueue(
            StartServiceCallbackAdapter(
                callback,
                this
            )
        )
    }

    override fun confirmArrival(
        requestId: String?,
        request: ArrivalRequest,
        callback: ConfirmArrivalCallback
    ) {
        endpoints.confirmArrival(requestId, request).enqueue(
            RemoteConfirmArrivalCallback(
                callback,
                this
            )
        )
    }

    override fun uploadReceiptPhoto(photoUri: String, callback: UploadReceiptPhotoCallback) {
        // photoUri is non-null, so unlike the other photo uploads the file part, named receipt, is
        // always sent.
        val photoMultipart = getPhotoMultipartBody(photoUri, "receipt")
        endpoints.uploadReceiptPhoto(photoMultipart).enqueue(
            RemoteDataSourceUploadReceiptPhotoCallback(
                callback,
                this
            )
        )
    }

    //endregion
    private fun getPhotoMultipartBody(uri: String, paramName: String): MultipartBody.Part {
        val file = File(uri)
        val fileReqBody = create("image/*".toMediaTypeOrNull(), file)
        return createFormData(paramName, file.name, fileReqBody)
    }

    /**
     * Null and empty both give null, which Retrofit skips as an absent part, while "5" becomes a
     * text/plain body holding 5.
     */
    internal fun getRequestBody(value: String?): RequestBody? {
        return if (value == null || value.isEmpty()) {
            null
        } else create(
            "text/plain".toMediaTypeOrNull(),
            value
        )
    }

    /**
     * Sends a global broadcast through the application instance, with the key as the intent
     * action. The log-out intent carries no extras, and the force-update intent carries the error
     * message, which may be null, under KEY_BUSINESS_ERROR_MSG. Any other key sends nothing.
     */
    private fun sendLocalBroadcast(broadcastKey: String, morniError: MorniError?) {
        if (broadcastKey == GeneralKeys.KEY_FORCE_LOG_OUT) {
            MorniProviderApp.instance
                .sendBroadcast(Intent(GeneralKeys.KEY_FORCE_LOG_OUT))
        } else if (broadcastKey == GeneralKeys.KEY_FORCE_UPDATE) {
            val intent = Intent(GeneralKeys.KEY_FORCE_UPDATE)
            intent.putExtra(
                GeneralKeys.KEY_BUSINESS_ERROR_MSG,
                morniError?.message
            )
            MorniProviderApp.instance.sendBroadcast(intent)
        }
    }

    companion object {

        /**
         * Holds the shared instance after the first getInstance call.
         */
        private var mInstance: RemoteDataSource? = null

        @JvmStatic
        fun getInstance(): RemoteDataSource {
            var instance = mInstance
            if (instance == null) {
                instance = RemoteDataSource()
                mInstance = instance
            }
            return instance
        }
    }

    /**
     * Runs after the lateinit declarations, which have no initializers, so both endpoints and
     * errorConverter are set when the constructor returns. If initMorniRetrofitClient throws,
     * getInstance stores no instance and a later call tries again.
     */
    init {
        initMorniRetrofitClient()
    }
}

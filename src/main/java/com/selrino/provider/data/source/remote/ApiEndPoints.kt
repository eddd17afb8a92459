/*
 * Declares the Retrofit HTTP API of the provider backend: auth and device registration, the
 * request lifecycle, registration documents, wallet and payments, and lookup lists. Paths have no
 * leading slash, so Retrofit resolves them under the base URL's path, which must end in a slash.
 * Each method returns an unstarted Call that the caller must execute or enqueue. Call<Void>
 * methods return no body, so only the HTTP status tells whether they worked. Several resources
 * share a path and differ only by HTTP method, so changing one annotation can redirect a call to a
 * different operation.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.directions.Direction
import com.selrino.provider.data.model.emergency.EmergencyModel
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
import com.selrino.provider.data.model.request.metaData.MetaData
import com.selrino.provider.data.model.user.ProviderStatusResponse
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.model.user.UserDeviceRequest
import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.vehicle.VehicleTransportationForm
import com.selrino.provider.data.model.vehicle.VehicleVerificationRequest
import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.data.model.wallet.Transaction

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiEndPoints {

    @POST("device")
    fun registerUserDevice(@Body deviceRequest: UserDeviceRequest): Call<Void>

    /**
     * Only triggers sending a code, so a success status is its whole result; login then posts to
     * the same auth path.
     */
    @POST("auth/otp")
    fun getOTP(@Body otpRequest: OTPRequest): Call<Void>

    @POST("auth")
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

    /**
     * Retrofit leaves out a null query parameter, so getCities(null) requests plain cities with no
     * country filter.
     */
    @GET("cities")
    fun getCities(@Query("country_id") countryId: String?): Call<List<IdNameModel>>

    @GET("provider")
    fun getUser(): Call<User>

    @POST("provider/status_toggle")
    fun changeProviderStatus(): Call<ProviderStatusResponse>

    /**
     * GET on this path fetches an incoming request, while the PUT below sends the accept or reject
     * decision to the same path.
     */
    @GET("incoming_requests/{id}")
    fun getNewRequest(@Path("id") requestId: String?): Call<Request>

    @PUT("incoming_requests/{id}")
    fun acceptRequest(
        @Path("id") requestId: String?, @Body decision: RequestAcceptance
    ): Call<Request>

    /**
     * Page numbers go into the query string, so callers page by asking again with the next number.
     */
    @GET("requests")
    fun getRequests(@Query("page") pageNumber: Int): Call<List<Request>>

    @GET("requests/{id}")
    fun getRequestById(@Path("id") requestId: String?): Call<Request>

    @GET("requests/current_request")
    fun getCurrentRequest(): Call<Request>

    @POST("requests/{id}/arrive")
    fun confirmArrival(
        @Path("id") requestId: String?, @Body request: ArrivalRequest
    ): Call<Void>

    @POST("requests/{id}/receipt")
    fun generateReceipt(
        @Path("id") requestId: String?, @Body location: ReceiptGenerationRequest
    ): Call<Void>

    /**
     * Retrofit skips null parts, so either the cost or the photo can be left out. The photo part
     * has no name in the annotation because MultipartBody.Part carries its own.
     */
    @POST("requests/{id}/receipt/purchases")
    @Multipart
    fun addPurchaseCost(
        @Path("id") requestId: String?, @Part("additional_cost") additionalCost: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Call<Void>

    @POST("requests/{id}/start_meter")
    fun startMeter(@Path("id") requestId: String?): Call<Void>

    @POST("requests/{id}/start_service")
    fun startService(@Path("id") requestId: String?, @Body metaData: MetaData): Call<Void>

    @GET("vehicles/models")
    fun getVehicleModels(@Query("make_id") makeId: String?): Call<List<IdNameModel>>

    @GET("vehicles/makes")
    fun getVehicleMakes(): Call<List<IdNameModel>>

    @POST("requests/{id}/vehicle_confirmation")
    fun verifyUserVehicle(
        @Path("id") requestId: String?, @Body request: VehicleVerificationRequest
    ): Call<Void>

    @HTTP(method = "DELETE", path = "requests/{id}", hasBody = true)
    fun cancelRequest(
        @Path("id") requestId: String?, @Body requestCancellation: CancellationRequest
    ): Call<Void>

    @POST("requests/{id}/review")
    fun rateRequest(
        @Path("id") requestID: String?, @Body rateRequest: RateRequest
    ): Call<Void>

    @GET("transfer_receipts/last_receipt")
    fun getLastReceipt(): Call<ReceiptPhotoResponse>

    @Multipart
    @POST("transfer_receipts")
    fun uploadReceiptPhoto(@Part photo: MultipartBody.Part): Call<ReceiptPhotoResponse>

    @GET("payments")
    fun getPreviousTransactions(@Query("page") pageNumber: Int): Call<List<Transaction>>

    @GET("config")
    fun getAppConfiguration(): Call<AppConfiguration>

    /**
     * isCoaRequired is a Boolean, not a RequestBody, so the configured converter turns it into the
     * part's body. Null arguments leave their parts out, so one call can update only the fields
     * given.
     */
    @PATCH("requests/{id}")
    @Multipart
    fun updateRequest(
        @Path("id") requestId: String?, @Part("stage") stage: RequestBody?,
        @Part("image_type") imageType: RequestBody?,
        @Part("da_number") daNumber: RequestBody?, @Part("da_cost") daCost: RequestBody?,
        @Part("coa_required") isCoaRequired: Boolean?, @Part photo: MultipartBody.Part?
    ): Call<Void>

    /**
     * Sends the payment details as a JSON body and the method as a query parameter on the same
     * request.
     */
    @POST("payments/pay")
    fun initPayfort(
        @Body request: PayfortRequest,
        @Query("payment_method") paymentMethod: String
    ): Call<PayFortResponse>

    /**
     * DELETE on auth ends the session that the POST login on the same path created.
     */
    @DELETE("auth")
    fun logout(): Call<Void>

    @POST("comments")
    fun sendInquiry(@Body request: ContactUsRequest): Call<Void>

    @GET("services/registerable_services")
    fun getRegistrableServices(): Call<List<RegistrableService>>

    @GET("registration/profile_stage")
    fun getRegistrationStage(): Call<Stage>

    /**
     * updateStage sends JSON, while uploadDocument below uses the same PUT registration path as
     * multipart to attach a document image.
     */
    @PUT("registration")
    fun updateStage(@Body stage: Stage?): Call<Stage>

    @Multipart
    @PUT("registration")
    fun uploadDocument(
        @Part("profile_stage") stage: RequestBody?, @Part("image_type") type: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Call<Void>

    @GET("provider/nationalities")
    fun getNationalities(): Call<List<IdNameModel>>

    /**
     * DELETE on provider removes the account, while GET on the same path, getUser, reads the
     * profile.
     */
    @DELETE("provider")
    fun deleteAccount(): Call<DeleteAccountResponse>

    @GET("emergency_requests")
    fun getEmergencies(): Call<List<EmergencyModel>>

    @POST("requests/{id}/emergency_request")
    fun submitEmergencyRequest(
        @Path("id") requestId: String?, @Body request: EmergencyRequest
    ): Call<Void>

    @Multipart
    @POST("requests/{id}/images")
    fun uploadPhoto(
        @Path("id") requestId: String?, @Part("image_type") type: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Call<Void>

    @POST("requests/{id}/payment_confirmation")
    fun confirmPayment(@Path("id") requestId: String?): Call<Void>

    /**
     * requestId is non-null here, unlike most methods, so callers must have an id before building
     * the call.
     */
    @GET("requests/{id}/transportation_agreements/form_builder")
    fun getVehicleTransportationForm(
        @Path("id") requestId: String
    ): Call<VehicleTransportationForm>

    /**
     * Each map entry becomes a part named by its key. Retrofit rejects a null value in the map,
     * even though the type allows one.
     */
    @Multipart
    @POST("requests/{id}/transportation_agreements")
    fun submitTransportationAgreement(
        @Path("id") requestId: String, @PartMap map: MutableMap<String, RequestBody?>,
        @Part customerSignaturePhoto: MultipartBody.Part
    ): Call<Void>

    /**
     * A POST with no body, so all coordinates travel in the query string.
     */
    @POST("locations/directions")
    fun getDirections(
        @Query("origin_lat") originLat: Double, @Query("origin_lng") originLng: Double,
        @Query("dest_lat") destLat: Double, @Query("dest_lng") destLng: Double
    ): Call<Direction>
}

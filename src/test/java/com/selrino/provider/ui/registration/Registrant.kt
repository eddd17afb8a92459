/*
 * Lets registration tests reach any stage without the UI by calling the app's repository directly.
 * Each callback result is caught in a local variable and awaited with AppHost.waitUntil. signIn
 * must come first: it picks a random phone, requests an OTP, logs in with the code AppHost.backend
 * last issued to that phone, and saves the token that later calls rely on. at then walks through
 * the stages, filling each known one and sending it until the backend answers with the wanted
 * stage. phone is shared state that other tests use to look the user up in the backend.
 */
package com.selrino.provider.ui.registration

import com.selrino.provider.AppHost
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.login.LoginRequest
import com.selrino.provider.data.model.login.LoginResponse
import com.selrino.provider.data.model.login.OTPRequest
import com.selrino.provider.data.model.user.registration.CountrySpecificLogAttributes
import com.selrino.provider.data.model.user.registration.PersonalInfo
import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.model.user.registration.VehicleInfo
import com.selrino.provider.data.source.DataSource
import org.junit.Assert.fail
import java.time.LocalDate
import kotlin.random.Random

/**
 * Test helper: a new phone signed in through the app's repository (OTP, login, token saved as the
 * app saves it), and its registration moved on through the repository's PUT registration.
 */
object Registrant {
    /**
     * Fetched on each access rather than cached, so every call uses whatever repository Injection
     * provides after the current test's setup.
     */
    private val repository get() = Injection.provideRepository()
    /**
     * One year from today in yyyy-MM-dd form, used for expiry dates that have to lie in the
     * future.
     */
    val nextYear: String get() = LocalDate.now().plusYears(1).toString()
    /**
     * Set by signIn; reading it before any signIn throws UninitializedPropertyAccessException.
     */
    lateinit var phone: String

    /**
     * Base class for the repository callbacks. Any failure fails the running test with the error's
     * message, so the helpers only need to handle success.
     */
    open class Answer : DataSource.BaseCallback {
        override fun onFailure(error: MorniError) = fail(error.message)
    }

    fun signIn(countryId: String = "1"): String {
        // "+9665" followed by an 8-digit number from 10,000,000 to 99,999,998, since
        // nextInt(89_999_999) yields 0 to 89,999,998. Each call thus very likely gets a phone the
        // backend has not seen.
        phone = "+9665" + (10_000_000 + Random.nextInt(89_999_999))
        // Saved before the login; callers pass another id to get that country's form rules, as
        // RegistrationChecksTest does with "4".
        repository.saveCountryId(countryId)
        var sent = false
        repository.getOTP(OTPRequest(phone, "hash"), object : Answer(), DataSource.GetOTPCallback {
            override fun onGetOTP() { sent = true }
        })
        AppHost.waitUntil { sent }
        var token: String? = null
        // The code is the backend's last OTP for this phone, so getOTP must have completed first,
        // which the wait above ensures.
        repository.login(LoginRequest(phone, AppHost.backend.lastOtp(phone)), object : Answer(), DataSource.LoginCallback {
            override fun onLogin(login: LoginResponse?) { token = login?.token }
        })
        AppHost.waitUntil { token != null }
        // Stored the way the app stores it, so later repository calls and screens act as this
        // phone.
        repository.saveUserToken(token)
        return phone
    }

    fun stage(): Stage {
        var answer: Stage? = null
        repository.getRegistrationStage(object : Answer(), DataSource.GetRegistrationStageCallback {
            override fun onGetRegistrationStage(stage: Stage?) { answer = stage }
        })
        AppHost.waitUntil { answer != null }
        return answer!!
    }

    /**
     * Every field filled with a value the forms accept; the expiry dates use nextYear, and only
     * the birth date can be overridden.
     */
    fun personalInfo(dateOfBirth: String = "1990-01-15") = PersonalInfo(
        "1", dateOfBirth, nextYear, "sami@example.com", "Sami", "SA0380000000608010167519", "Saleh",
        "1000000008", nextYear, "1", CountrySpecificLogAttributes(1)
    )

    /** A new phone signed in, its registration filled with valid data up to [name]. */
    fun at(name: String): Stage {
        signIn()
        var stage = stage()
        // Each pass fills in the current stage and sends it, and the backend's reply becomes the
        // next stage. Stage names not matched below are sent back unchanged.
        while (stage.name != name) {
            when (stage.name) {
                "personal_info" -> stage.personalInfo = personalInfo()
                "services_info" -> stage.services = listOf(1)
                "vehicle_info" -> stage.vehicleInfo = VehicleInfo(
                    "1", "11", "2020", "1234", 1, 2, 3, nextYear, "Sami Saleh", "1000000008", "1"
                )
            }
            var next: Stage? = null
            // The same Stage object, now carrying the filled part, is sent; the reply then
            // replaces it.
            repository.updateStage(stage, object : Answer(), DataSource.UpdateStageCallback {
                override fun onUpdateStage(stage: Stage?) { next = stage }
            })
            AppHost.waitUntil { next != null }
            stage = next!!
        }
        return stage
    }
}

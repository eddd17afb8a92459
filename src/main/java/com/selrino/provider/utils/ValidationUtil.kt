package com.selrino.provider.utils

import android.util.Patterns
import com.selrino.provider.MorniProviderApp
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.math.BigInteger

object ValidationUtil {

    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(MorniProviderApp.context) }

    @JvmStatic
    fun getString(value: String?): String = value ?: ""

    /**
     * The number in E.164 form ("+966501234567") when it is a valid number of the region (e.g.
     * "SA"), otherwise null.
     */
    @JvmStatic
    fun getValidPhoneNumber(countryCode: String?, phoneNumber: String?): String? =
        parse(phoneNumber, countryCode)?.let { phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }

    /**
     * Without a region the number must be international; a missing leading '+' is added.
     */
    @JvmStatic
    fun isValidPhoneNumber(phoneNumber: String?, region: String?): Boolean =
        parse(if (region == null && phoneNumber?.startsWith("+") == false) "+$phoneNumber" else phoneNumber, region) != null

    private fun parse(phoneNumber: String?, region: String?) = try {
        if (phoneNumber.isNullOrBlank()) null
        else phoneUtil.parse(phoneNumber, region).takeIf { phoneUtil.isValidNumber(it) }
    } catch (exception: NumberParseException) {
        null
    }

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * ISO 13616: country letters, check digits and up to 30 letters or digits; the first four
     * characters moved to the end, letters as 10..35, must leave 1 modulo 97. Spaces are ignored.
     */
    @JvmStatic
    fun isValidIban(iban: String?): Boolean {
        val value = iban?.replace(" ", "")?.uppercase() ?: return false
        if (!value.matches(Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}"))) return false
        val digits = (value.substring(4) + value.substring(0, 4)).map { Character.getNumericValue(it) }.joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)).toInt() == 1
    }

    /**
     * Saudi national id (starts with 1) or residence id (starts with 2): 10 digits with a Luhn
     * check digit.
     */
    @JvmStatic
    fun isValidNationalIDSA(nationalId: String?): Boolean =
        nationalId != null && nationalId.matches(Regex("[12]\\d{9}")) && isLuhnValid(nationalId)

    /**
     * The provider's own id on the personal-info form; the same rule and message as the vehicle
     * owner's id.
     */
    @JvmStatic
    fun isValidNationalIDSAPersonalInfo(nationalId: String?): Boolean = isValidNationalIDSA(nationalId)

    /**
     * Emirates ID 784-YYYY-NNNNNNN-N: 15 digits starting with 784 with a Luhn check digit. Dashes
     * and spaces are ignored.
     */
    @JvmStatic
    fun isValidNationalIDUAE(nationalId: String?): Boolean {
        val digits = nationalId?.replace(Regex("[-\\s]"), "") ?: return false
        return digits.matches(Regex("784\\d{12}")) && isLuhnValid(digits)
    }

    /**
     * Saudi plates carry 1 to 4 digits (the letters are chosen apart).
     */
    @JvmStatic
    fun isValidPlateNumber(plateNumber: String?): Boolean =
        plateNumber != null && plateNumber.matches(Regex("\\d{1,4}"))

    @JvmStatic
    fun isValidUAEPlateNumber(plateNumber: String?): Boolean =
        plateNumber != null && plateNumber.matches(Regex("\\d{1,5}"))

    // Every second digit from the right is doubled (minus 9 above 9); the sum must end in 0.
    private fun isLuhnValid(digits: String): Boolean =
        digits.reversed().mapIndexed { index, char ->
            val digit = char - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum() % 10 == 0
}

package com.selrino.provider.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * Computes the app hash the SMS Retriever API looks for at the end of a verification SMS.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /**
     * One 11-character hash per signing signature of this package; empty when the package carries
     * no signature (e.g. an unsigned test run).
     */
    val appSignatures: ArrayList<String>
        get() {
            val hashes = ArrayList<String>()
            try {
                @Suppress("DEPRECATION")
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                signatures?.forEach { hashes.add(hash(packageName, it.toCharsString())) }
            } catch (exception: PackageManager.NameNotFoundException) {
                LogsUtil.printErrorLog(TAG, "Package not found -> $exception")
            }
            return hashes
        }

    companion object {
        private const val TAG = "AppSignatureHelper"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11

        // SHA-256 of "<package> <signature>", first 9 bytes, Base64 without padding, first 11 chars.
        private fun hash(packageName: String, signature: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(digest.copyOf(NUM_HASHED_BYTES), Base64.NO_PADDING or Base64.NO_WRAP)
                .substring(0, NUM_BASE64_CHAR)
        }
    }
}

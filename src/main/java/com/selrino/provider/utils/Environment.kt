/*
 * String constants naming the sandbox, production and custom backends, plus the REST base URL and
 * socket URL for the two fixed ones; custom has none.
 */
package com.selrino.provider.utils

object Environment {
    const val SANDBOX = "sandbox"
    const val PRODUCTION = "production"

    const val SANDBOX_SERVER_URL = "https://api-sandbox.provider-service.example/provider/v1/"
    const val PRODUCTION_SERVER_URL = "https://api.provider-service.example/provider/v1/"

    const val SANDBOX_SOCKET = "wss://sandbox.provider-service.example/cable"
    const val PRODUCTION_SOCKET = "wss://www.provider-service.example/cable"
    const val CUSTOM = "custom"
}

/*
 * Carries the provider's id, first name and phone number in its message; missing user fields print
 * as "null".
 */
package com.selrino.provider.fakegps

import com.selrino.provider.data.model.user.User

internal class FakeGpsException(private val user: User?) : RuntimeException() {

    override val message: String
        get() = "Fake GPS detected for provider with ID: ${user?.id} | Name: ${user?.firstName} | Number: ${user?.phoneNumber}"
}

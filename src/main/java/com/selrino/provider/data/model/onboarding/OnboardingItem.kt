/*
 * Describes one onboarding screen as an integer image, a title and a description.
 */
package com.selrino.provider.data.model.onboarding

data class OnboardingItem(
    val image: Int,
    val title: String,
    val description: String,
)

package com.selrino.provider.fakegps

import androidx.appcompat.app.AppCompatActivity

/**
 * Defines the contract for a component responsible for attaching a fake GPS detection
 * mechanism to a given [AppCompatActivity].
 *
 * @param compatActivity The [AppCompatActivity] to which the fake GPS monitoring will be attached.
 */
interface FakeGpsDetector {
    /**
     * Attaches detection to the activity's lifecycle so that checks run on each resume.
     */
    fun setUpFakeGpsDetector(compatActivity: AppCompatActivity)
}

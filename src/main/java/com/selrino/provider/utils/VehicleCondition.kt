package com.selrino.provider.utils

/**
 * Enumerates four condition categories that a vehicle can be given.
 */
enum class VehicleCondition {
    USED,
    DAMAGED,
    NEW,
    CLASSIC
}

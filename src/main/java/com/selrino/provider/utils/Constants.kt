/*
 * Top-level shared constants: error codes, notification type strings, screen-source keys, map zoom
 * levels, request codes and request state strings. Because they are top-level, every name shares
 * the package namespace. The values 401, 403, 404, 500 and 503 match the HTTP status codes, while
 * the other error codes are app-defined numbers.
 */
package com.selrino.provider.utils

// ERRORS
const val ERROR_CODE_UNAUTHORIZED              = 401
const val ERROR_CODE_NOT_REGISTERED            = 403
const val ERROR_CODE_RESOURCE_NOT_FOUND        = 404
const val ERROR_CODE_INTERNAL_SERVER_ERROR     = 500
const val ERROR_CODE_SERVICE_UNAVAILABLE       = 503
const val ERROR_CODE_FORCE_UPDATE              = 499
const val ERROR_CODE_NETWORK                   = 102
const val ERROR_CODE_TIME_OUT                  = 104
const val ERROR_CODE_GPS_DISABLED              = 1105
const val ERROR_CODE_NOTIFICATION_DISABLED     = 999
const val ERROR_CODE_GENERAL                   = 103


/**
 * Notification type strings; a received type must match one of these strings exactly to be
 * recognized.
 */
const val DEFAULT_NOTIFICATION_SOUND = "default_notification_sound"
const val REQUEST_RATING = "request_rating"
const val UPDATE_REQUEST = "update_request"
const val UPDATE_USER = "update_user"
const val NEW_REQUEST = "new_request"
const val NO_PROVIDER_ACCEPTED  = "no_provider_accepted"
const val NO_PROVIDER_FOUND = "no_provider_found"
const val PROVIDER_ARRIVAL = "provider_arrival_from_admin"
const val RECEIPT_GENERATION = "receipt_generation"
const val REQUEST_CANCELLATION = "request_cancellation"
const val NEW_MESSAGE = "new_management_message"
/**
 * This ID does not clash with any request code here or in AppPermissions.
 */
const val LOCATION_NOTIFICATION_ID = 6996


const val SCREEN_SOURCE = "SCREEN_SOURCE"
const val SCREEN_SOURCE_UPLOAD_PHOTO = "upload_photo"
const val SCREEN_SOURCE_HOME = "home"
const val SCREEN_SOURCE_ADDONS = "addons"

/**
 * The values are declared as Float literals so they can be passed where a zoom level is a Float;
 * 16f is a closer view than 13f.
 */
const val DEFAULT_MAP_ZOOM = 16f
const val DEFAULT_CITY_MAP_ZOOM = 13f

const val REQUEST_PRECISE_LOCATION = 1403

const val REQUEST_CODE_GPS = 3484

const val SAUDI_ARABIA = "Saudi Arabia"

/**
 * These are lowercase request and provider state strings, matched by exact string equality.
 */
const val CURRENT_OFFLINE = "currently_offline"
const val INITIAL = "initial"
const val WAITING_FOR_PROVIDER = "waiting_for_provider"
const val WAITING_FOR_CLOSEST_PROVIDER = "waiting_for_closest_provider"
const val WAITING_FOR_PAYMENT = "waiting_for_payment"
const val EN_ROUTE = "en_route"
const val VEHICLE_DELIVERING = "vehicle_delivering"
const val IN_SERVICE = "in_service"
const val COMPLETED = "completed"
const val CANCELLED_BY_USER = "cancelled_by_user"
const val CANCELLED_BY_SYSTEM = "cancelled_by_system"
const val WINNER_PROVIDER = "winner_provider"
const val LOSER_PROVIDER = "loser_provider"
const val FULFILLED = "fulfilled"

/**
 * The da and coa values carry a prefix, so they differ from the plain IN_SERVICE and COMPLETED
 * values.
 */
const val IN_DA = "da_in_service"
const val DA_COMPLETED = "da_completed"
const val IN_COA = "coa_in_service"
const val COA_COMPLETED = "coa_completed"
const val GOING_TO_YARD = "going_to_yard"
const val GOING_TO_WORKSHOP = "going_to_workshop"


/**
 * Country IDs are held as strings, so a comparison must be against "1" or "4" exactly, not against
 * a number.
 */
const val SAUDI_ARABIA_ID = "1"
const val UNITED_EMIRATES_ID = "4"

/*
 * Map keys for tracking data: coordinates, accuracy, altitude, speed and heading, battery level,
 * activity, room and channel identifiers, websocket connection status and collection time.
 */
package com.selrino.provider.utils

object Socket {
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val ROOM_ID = "room_id"
    const val ACCURACY = "accuracy"
    const val ALTITUDE = "altitude"
    const val SPEED = "speed"
    const val HEADING = "heading"
    const val BATTERY_LEVEL = "battery_level"
    const val ACTIVITY = "activity"
    const val CHANNEL = "channel"
    const val CONNECTION_TO_WEBSOCKET_STATUS = "connection_to_websocket_status"
    const val IS_CONNECTED_TO_WEBSOCKET = "is_connected_to_websocket"
    const val COLLECTED_AT = "collected_at"
}

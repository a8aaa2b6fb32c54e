package com.aldabex.mobile.fortersdk

/**
 * The kind of an SDK event; `a` is its name on the wire. EventTask picks the send path by ordinal:
 * 1 (ERROR) goes unsigned to the direct path, 3 (NAVIGATION) is a page view.
 */
enum class Y2(@JvmField val a: String) {
    TRACK("app/track"),
    ERROR("app/error"),
    DEVICE_INFO("app/device_info"),
    NAVIGATION("app/navigation/"),
    DISPLAY("app/display"),
    MEDIA_CODECS("app/media_codecs"),
    MOTION_GESTURE("app/motion_gesture"),
    NSD("app/nsd"),
    SPEECH_DATA("app/speech_data"),
    SYSTEM_INTEGRITY("app/system_integrity"),
    CPU_INFO("app/cpu_info"),
    FILES("app/files"),
    NETSTAT("app/netstat"),
    USER_CERTS("app/user_certs"),
    CLIPBOARD("app/clipboard"),
    LOCATION("app/location"),
    NETWORK_CONF("app/network_conf"),
    RINGTONES("app/ringtones"),
    SENSORS("app/sensors"),
}

/** The event kinds under the name the signal collectors use. */
typealias EventType = Y2

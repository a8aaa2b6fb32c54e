package com.aldabex.mobile.fortersdk.models

/** The user action a TrackingEvent reports. */
enum class TrackType {
    ADD_TO_CART, REMOVE_FROM_CART, SEARCH_QUERY, ACCOUNT_LOGIN, ACCOUNT_LOGOUT, ACCOUNT_ID_ADDED,
    WEBVIEW_TOKEN, ACCEPTED_PROMOTION, ACCEPTED_TOS, SHARE, OTHER
}

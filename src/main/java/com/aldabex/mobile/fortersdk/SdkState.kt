package com.aldabex.mobile.fortersdk

/** The SDK's life cycle (SdkStateHolder): STARTING until the configuration job moves it on. */
enum class SdkState { UNKNOWN, STARTING, ACTIVE, ERROR, DESTROYED }

typealias A4 = SdkState

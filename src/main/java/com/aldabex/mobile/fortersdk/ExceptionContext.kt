package com.aldabex.mobile.fortersdk

/** The SDK part whose outcome EventAnalytics publishes (SessionToken.exceptionCodes). */
enum class ExceptionContext { CONFIGURATION_FETCHER, AUTHENTICATION, EVENT_SENDING }

/** The outcome of an SDK part. */
enum class ExceptionStatus { SUCCEEDED, FAILED }

typealias SdkComponent = ExceptionContext
typealias ComponentStatus = ExceptionStatus

// SendingStatusHandler names them this way.
typealias H = ExceptionContext
typealias e5_2 = ExceptionStatus

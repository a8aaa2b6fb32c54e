package com.aldabex.mobile.fortersdk

/** The SDK part whose outcome EventAnalytics publishes (SessionToken.exceptionCodes). */
enum class ExceptionContext { CONFIGURATION_FETCHER, AUTHENTICATION, EVENT_SENDER }

/** The outcome of an SDK part. */
enum class ExceptionStatus { SUCCEEDED, FAILED }

typealias SdkComponent = ExceptionContext
typealias ComponentStatus = ExceptionStatus

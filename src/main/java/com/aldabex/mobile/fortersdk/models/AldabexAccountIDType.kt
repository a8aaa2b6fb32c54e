package com.aldabex.mobile.fortersdk.models

/** Which of the merchant's ids an account id given through setAccountId is. */
enum class AldabexAccountIDType { MERCHANT_ACCOUNT_ID }

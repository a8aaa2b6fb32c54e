package com.aldabex.mobile.fortersdk.models

/** The kind of page a PageViewEvent reports. */
enum class NavigationType { APP, SEARCH, ACCOUNT, CART, HELP, PRODUCT, CHECKOUT }

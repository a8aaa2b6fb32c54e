package com.google.android.material.search

/**
 * Stand-in for a shrunk merged-lambda class (`b_2(kind)`) that FlagStore, ActionInvoker,
 * TaggedWrapper and TimeoutConfigurer build; only its name and kind are needed so far.
 */
class b_2(val kind: Int)

package com.google.common.collect

/**
 * Stand-in for a shrunk merged-lambda class (`z8_2(kind)`) that EventManager keeps as its shared
 * cache and MultiRoleHolder builds; only its name and kind are needed so far.
 */
class z8_2(val kind: Int)

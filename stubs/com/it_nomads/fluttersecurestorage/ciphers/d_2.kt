// Stand-in for flutter_secure_storage's shrunk cipher choice (plugin not served): c the key
// algorithm, d the storage algorithm (MultiTask kind 14 keeps their names when clearing).
package com.it_nomads.fluttersecurestorage.ciphers

class d_2(@JvmField val c: Enum<*>, @JvmField val d: Enum<*>)

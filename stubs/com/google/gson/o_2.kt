// Shrunk name of Gson's TypeAdapter read call, as the converter role calls it.
package com.google.gson

abstract class o_2<T> {
    abstract fun a(reader: com.google.gson.stream.JsonReader): T
}

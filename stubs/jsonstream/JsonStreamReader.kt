// Gson's JsonReader under the name the converter role uses, with its lenient flag as a property.
package jsonstream

import java.io.Reader

class JsonStreamReader(reader: Reader) : com.google.gson.stream.JsonReader(reader) {
    var lenient: Boolean
        @JvmName("lenientFlag") get() = isLenient
        @JvmName("lenientFlag") set(value) { isLenient = value }
}

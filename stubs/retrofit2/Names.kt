// Shrunk Retrofit names the converter and error-info roles use: k_2 is Converter (convert = c),
// m0_2 is Response (a = raw response, c = error body).
package retrofit2

interface k_2<F, T> {
    fun c(value: F): T
}

class m0_2<T>(@JvmField val a: okhttp3.Response, @JvmField val c: okhttp3.ResponseBody?)

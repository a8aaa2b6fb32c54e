// Stand-in for the error-info interface of a network error (Zendesk SDK, not served).
package neterror

interface RequestErrorInfo {
    fun getReason(): String?
    fun getResponseBody(): String
    fun getResponseBodyType(): String
    fun getStatus(): Int
    fun getUrl(): String
    fun isHttpError(): Boolean
    fun isNetworkError(): Boolean
}

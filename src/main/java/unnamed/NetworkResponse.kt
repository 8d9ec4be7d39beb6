/*
 * Holds an HTTP response: status code, request and response times in milliseconds, headers, an
 * optional body and an untyped delegate. The defaults describe a 200 response with no headers and
 * no body. The hand-written equals, hashCode and toString cover all six fields, so instances
 * compare by value much like a data class, but there is no copy or componentN.
 */
package unnamed

import java.net.HttpURLConnection

class NetworkResponse(
    val code: Int = HttpURLConnection.HTTP_OK,
    val requestMillis: Long = 0L,
    val responseMillis: Long = 0L,
    val headers: Headers = Headers.EMPTY,
    val body: ResponseBody? = null,
    val delegate: Any? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkResponse) return false

        if (code != other.code) return false
        if (requestMillis != other.requestMillis) return false
        if (responseMillis != other.responseMillis) return false
        if (headers != other.headers) return false
        if (body != other.body) return false
        // The delegate is compared with its own equals, so two responses with equal fields but
        // unequal delegates are not equal.
        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the usual multiply-by-31 scheme; a null body or delegate
        // contributes 0.
        var result = code
        result = 31 * result + requestMillis.hashCode()
        result = 31 * result + responseMillis.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (delegate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, " +
            "headers=$headers, body=$body, delegate=$delegate)"
    }
}

// Stand-in for the payment SDK's JSON parser (Gson), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.util

import com.google.gson.Gson

object ParserUtil {

    private val gson = Gson()

    class Parser(private val gson: Gson) {
        /** The JSON read as the given class; null for a null text. Malformed JSON throws. */
        fun <T> parse(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }
    }

    val parser = Parser(gson)

    fun serialize(value: Any?): String = gson.toJson(value)
}

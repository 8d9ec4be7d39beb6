/*
 * Encodes a y1f session event as UTF-8 JSON bytes through z1f.b.a, logging the fixed text
 * SESSION_START whatever the event holds.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.ReflectionFactory
import kotlin.text.Charsets

class SessionEventEncoder : t0h<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        // Any other input type throws ClassCastException.
        val event = o as y1f
        val json: String = z1f.b.a(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return json.toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun requireInstance(provider: hce, type: Class<*>): Any {
            return provider.b(type)
        }

        @JvmStatic
        fun appendClass(factory: ReflectionFactory?, type: Class<*>?, builder: StringBuilder?): String {
            // A null factory or builder throws NullPointerException; the builder keeps the
            // appended text.
            builder!!.append(factory!!.b(type))
            return builder.toString()
        }
    }
}

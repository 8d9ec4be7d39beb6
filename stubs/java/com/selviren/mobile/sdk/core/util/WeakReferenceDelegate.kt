// Stand-in for the payment SDK's weak-reference property delegate, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** The property reads the value held weakly: null once it has been collected or never set. */
class WeakReferenceDelegate<T>(value: T? = null) {

    private var reference = WeakReference(value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

/*
 * Keeps a reference to KmConstructor's flags property.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmConstructor

private val flagsProperty = KmConstructor::flags

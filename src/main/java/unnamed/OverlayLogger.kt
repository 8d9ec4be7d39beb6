package unnamed

import kotlin.reflect.KClass
import timber.log.Timber

/** The overlay hosts' log, under one tag. */
class OverlayLogger(private val tag: String) {
    fun debug(message: String) = Timber.tag(tag).d(message)

    fun error(message: String) = Timber.tag(tag).e(message)
}

val overlayLogger = OverlayLogger("Overlay")

/** A class's name as the overlay log shows it. */
fun typeName(type: KClass<*>): String = type.qualifiedName ?: type.toString()

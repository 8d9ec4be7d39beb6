package unnamed

import kotlin.jvm.internal.Ref

/**
 * Each run of the returned block stores source.load() into target.element.
 */
internal fun RefUpdateLambda(
    target: Ref.ObjectRef<LoadedValue>,
    source: ValueSource,
): suspend TaskScope.() -> Unit = {
    target.element = source.load()
}

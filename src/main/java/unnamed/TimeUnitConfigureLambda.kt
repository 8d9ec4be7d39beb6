/*
 * Descriptor setup callback that adds one element named nanoseconds, described by
 * LongSerializer.DESCRIPTOR, with an empty list; one shared instance is kept.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TimeUnitConfigureLambda(arity: Int) :
    Lambda<Unit>(arity), Function1<DescriptorBuilder, Unit> {
    override fun invoke(descriptorBuilder: DescriptorBuilder): Unit {
        descriptorBuilder.element(
            "nanoseconds",
            LongSerializer.DESCRIPTOR,
            emptyList()
        )
        return Unit
    }

    companion object {
        @JvmField
        val instance = TimeUnitConfigureLambda(1)
    }
}

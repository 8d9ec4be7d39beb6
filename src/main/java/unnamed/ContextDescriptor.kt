/*
 * Describes a contextual serializer's shape for one class. Every element query is passed to the
 * wrapped built descriptor, while the serial name gains the class's simple name and the nullable
 * and inline flags are fixed to false.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class ContextDescriptor(
    private val original: BuiltDescriptor,
    private val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * For an original named "Box" and class Foo the name becomes "Box<Foo>"; a class with no
     * simple name yields "Box<null>".
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.elementAnnotations[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.elementDescriptors[index]
    }

    override fun getElementIndex(name: String): Int {
        return original.getElementIndex(name)
    }

    override fun getElementName(index: Int): String {
        return original.elementNames[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return original.elementOptionality[index]
    }

    override val annotations: List<Annotation>
        get() = original.annotations

    override val isNullable: Boolean
        get() = false

    override val kind: DescriptorKind
        get() = original.kind

    override val isInline: Boolean
        get() = false


    override fun equals(other: Any?): Boolean {
        return other is ContextDescriptor && original == other.original && other.kClass == kClass
    }

    /**
     * The hash uses kClass and serialName, which is built from the original's name and kClass,
     * while equality compares the original itself.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = result * 31 + serialName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}

/*
 * Immutable descriptor built from a DescriptorBuilder. The constructor copies the builder's
 * element names, descriptors, annotations and optionality into arrays indexed by element position,
 * and builds a name-to-index map for reverse lookup. The per-index getters read those arrays
 * directly, so an index outside their length throws. Equality looks at serial name, type
 * parameters and each element's serial name and kind. The hash is computed once, on first use.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor,
    DescriptorMarker {
    @ExperimentalSerializationApi
    override val isNullable: Boolean
        get() = false

    @ExperimentalSerializationApi
    override val isInline: Boolean
        get() = false
    override val annotations: List<Annotation> = builder.annotations
    private val elementNames: HashSet<String> = builder.elementNames.toHashSet()
    private val elementNamesArray: Array<String> = builder.elementNames
        .toTypedArray()
    private val elementsDescriptors: Array<SerialDescriptor> =
        PlatformUtils.compactArray(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementsOptionality: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * With duplicate element names, toMap keeps the last index, so getElementIndex returns the
     * later position.
     */
    private val nameToIndex: Map<String, Int> =
        elementNamesArray.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        PlatformUtils.compactArray(typeParameters)
    /**
     * Lazy, so the hash is computed once from the type parameter descriptors and then reused by
     * every hashCode call.
     */
    private val hashCode: Int by lazy {
        hashCodeImpl(typeParameterDescriptors)
    }

    override fun getElementName(index: Int): String = elementNamesArray[index]

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = nameToIndex[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementsDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementsOptionality[index]

    /**
     * Element names, annotations and optionality are not compared, so two descriptors differing
     * only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val copy =
            when {
                this === other -> true

                other !is GeneratedSerialDescriptor -> false

                serialName != other.serialName -> false

                !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) -> false

                elementsCount != other.elementsCount -> false

                else -> {
                    for (i in 0 until elementsCount) {
                        if (elementsDescriptors[i].serialName != other.getElementDescriptor(i).serialName ||
                            elementsDescriptors[i].kind != other.getElementDescriptor(i).kind
                        ) {
                            // Returns from equals directly, bypassing the when result, at the
                            // first element whose serial name or kind differs.
                            return false
                        }
                    }
                    true
                }
            }
        return copy
    }

    override fun hashCode(): Int = hashCode

    override fun getElementNames(): Set<String> = elementNames

    override fun toString(): String =
        (0 until elementsCount).joinToString(prefix = "$serialName(", postfix = ")") { i ->
            this.getElementName(i) + ": " + this.getElementDescriptor(i).serialName
        }
}

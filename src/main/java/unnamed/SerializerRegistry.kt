/*
 * Groups five registration lists: factories, three lists of mappings each paired with a Class, and
 * providers. Builder collects these in mutable lists, starting either empty or from copies of an
 * existing registry's lists. build() passes each list through h.a to make a new registry.
 */
package unnamed

class SerializerRegistry(
    val factories: List<v99>,
    val typeMappings: List<Pair<toa<*, *>, Class<*>>>,
    val classMappings: List<Pair<CacheKeyGenerator<*>, Class<*>>>,
    val converterMappings: List<Pair<SuspendLoader.Factory<*>, Class<*>>>,
    val providers: List<AsyncResultSource.Factory>,
) {
    /**
     * Registry with no registrations in any of the five lists.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * The primary constructor is private, so a builder always starts from fresh ArrayLists or from
     * copies made by toMutableList.
     */
    class Builder private constructor(
        val factories: MutableList<v99>,
        val typeMappings: MutableList<Pair<toa<*, *>, Class<*>>>,
        val classMappings: MutableList<Pair<CacheKeyGenerator<*>, Class<*>>>,
        val converterMappings: MutableList<Pair<SuspendLoader.Factory<*>, Class<*>>>,
        val providers: MutableList<AsyncResultSource.Factory>,
    ) {
        constructor() : this(
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
        )

        // toMutableList creates new lists, so adding to this builder leaves the source registry's
        // lists unchanged.
        constructor(registry: SerializerRegistry) : this(
            registry.factories.toMutableList(),
            registry.typeMappings.toMutableList(),
            registry.classMappings.toMutableList(),
            registry.converterMappings.toMutableList(),
            registry.providers.toMutableList(),
        )

        // Appends in call order without checking for duplicates, so the same pair can appear
        // twice.
        fun addConverterMapping(converterMapping: SuspendLoader.Factory<*>, clazz: Class<*>) {
            converterMappings += converterMapping to clazz
        }

        fun addTypeMapping(type: toa<*, *>, clazz: Class<*>) {
            typeMappings += type to clazz
        }

        // Lists added after build() do not reach the registry already returned; each call builds a
        // new one.
        fun build() = SerializerRegistry(
            factories = h.a(factories),
            typeMappings = h.a(typeMappings),
            classMappings = h.a(classMappings),
            converterMappings = h.a(converterMappings),
            providers = h.a(providers),
        )
    }
}

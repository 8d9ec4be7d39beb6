/*
 * Builds a KSerializer for a runtime KType, or returns null when none can be found. It collects
 * the type's argument types and then tries a cached serializer. Without a cached one it falls back
 * to a class lookup, then the serializer the module provides, then a generic InterfaceSerializer
 * for interface types. When the type is marked nullable, a serializer found on the fallback path
 * is wrapped to accept null, and the cached path draws on separate nullable caches instead.
 */
package unnamed

import java.util.ArrayList

import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

object SerializerFactory {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createSerializer(
        moduleDescriptor: BaseEncoder, 
        type: KType, 
        allowArbitrary: Boolean
    ): KSerializer<Any?>? {
        // Get the raw class of the type
        val kClass = TypeClasses.classOf(type)
        val isNullable = type.isMarkedNullable
        
        // Collect the type arguments
        val typeArguments = type.arguments
        // The capacity is derived from the arguments' size, with 10 as the default when the size
        // is not known.
        val typeArgumentsList = ArrayList<KType>(CollectionUtils.sizeOrDefault(typeArguments, 10))
        
        // Build the type argument list
        for (arg in typeArguments) {
            val argType = arg.type
            // A null argument type is a star projection. It is reported through
            // ArgumentErrors.raise, and the method then returns null.
            if (argType != null) {
                typeArgumentsList.add(argType)
            } else {
                ArgumentErrors.raise(argType, "Star projections in type arguments are not allowed, but had ")
                return null
            }
        }
        
        // Look up a cached serializer first
        val cachedSerializer: KSerializer<*>? = if (typeArgumentsList.isEmpty()) {
            // For an interface the module already has a serializer for, the cache is skipped, so
            // the module's serializer found later on the fallback path is the one used.
            if (!kClass.java.isInterface || moduleDescriptor.serializerFor(kClass, emptyList()) == null) {
                if (isNullable) {
                    SerializerCaches.nullable.get(kClass)
                } else {
                    SerializerCaches.nonNullable.get(kClass)
                }
            } else {
                null
            }
        } else if (!moduleDescriptor.hasInterfaceSerializers()) {
            val serializerResult = if (!isNullable) {
                SerializerCaches.parametrized.get(kClass, typeArgumentsList)
            } else {
                SerializerCaches.nullableParametrized.get(kClass, typeArgumentsList)
            }
            // getOrNull turns a failed cache result into null, which sends control on to the
            // fallback path.
            serializerResult.getOrNull()
        } else {
            null
        }
        if (cachedSerializer != null) {
            // Cached serializers come from the nullable or non-nullable cache matching the type,
            // so no further wrapping is applied.
            return cachedSerializer as KSerializer<Any?>
        }
        
        // Fallback logic: try to get the serializer for the class
        val arbitrarySerializer: KSerializer<*>? = if (typeArgumentsList.isEmpty()) {
            // No type arguments
            SerializerLookup.forClass(kClass) ?: run {
                val fallback = moduleDescriptor.serializerFor(kClass, emptyList())
                fallback ?: run {
                    if (kClass.java.isInterface) {
                        val interfaceSerializer = InterfaceSerializer(kClass)
                        interfaceSerializer
                    } else {
                        null
                    }
                }
            }
        } else {
            // Has type arguments - resolve their serializers first
            val typeArgsSerializers = SerializerLookup.forTypeArguments(
                moduleDescriptor, 
                typeArgumentsList, 
                allowArbitrary
            ) ?: return null
            
            val typeArgsElementSerializer = TypeArgumentsFunction(typeArgumentsList, 2)
            val parameterizedSerializer = SerializerLookup.forParametrizedClass(kClass, typeArgsSerializers, typeArgsElementSerializer)
            
            parameterizedSerializer ?: run {
                // The module fallback receives the resolved argument serializers, not the raw
                // types.
                val fallback = moduleDescriptor.serializerFor(kClass, typeArgsSerializers)
                fallback ?: run {
                    if (kClass.java.isInterface) {
                        val interfaceSerializer = InterfaceSerializer(kClass)
                        interfaceSerializer
                    } else {
                        null
                    }
                }
            }
        }
        
        // Make nullable if needed
        return if (arbitrarySerializer != null && isNullable) {
            NullableSerializers.wrap(arbitrarySerializer) as KSerializer<Any?>
        } else {
            arbitrarySerializer as KSerializer<Any?>?
        }
    }
}

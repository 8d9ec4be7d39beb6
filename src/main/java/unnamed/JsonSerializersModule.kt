/*
 * Looks up serializers for classes and polymorphic subclasses in maps fixed at construction, and
 * checks polymorphic registrations against a JsonConfiguration. visitLoc walks the registered
 * subclass serializers and reports a problem when a kind cannot take a class discriminator or a
 * property name equals the discriminator. serializerFor, findSerializer and encodeTyped each try
 * an exact map entry first, then a per-base-class default function where one exists.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class JsonSerializersModule(
  private val serializerProviders: Map<KClass<*>, SerializersModuleProvider>,
  private val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
  private val polymorphicDefaultSerializers: Map<KClass<*>, Function1<*, SerialEncodedValue<*>?>>,
  private val polymorphicDeserializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
  private val polymorphicDefaultDeserializers: Map<KClass<*>, (String?) -> ValueDeserializer<*>?>,
  private val explicitNulls: Boolean,
) : FileAnalyzer(19) {

  /**
   * Each report is followed by a return that leaves visitLoc, so subclasses after the first
   * problem are not checked in that call.
   */
  override fun visitLoc(configuration: JsonConfiguration) {
    serializerProviders.forEach { (_, provider) ->
      when (provider) {
        is SerializersModuleProvider.ClassProvider -> {}
        is SerializersModuleProvider.PolymorphicProvider -> {}
      }
    }

    polymorphicSerializers.values.forEach { innerMap ->
      innerMap.forEach { (kClass, serializer) ->
        val descriptorKind = serializer.descriptor.kind
        // Abstract and ViewState kinds are rejected as not concrete; sequence, map, contextual and
        // polymorphic kinds are rejected because a discriminator cannot be added to them. Every
        // other kind goes on to the property-name check.
        when (descriptorKind) {
          is ViewState, SerialKind.Abstract -> {
            throwWithMessage(
              "Serializer for ", kClass.B(),
              " can't be registered as a subclass for polymorphic serialization because its kind ", descriptorKind,
              " is not concrete. To work with multiple hierarchies, register it as a base class.",
            )
            return
          }

          StructureKinds.Sequence, StructureKinds.Mapping, is ContextualKind, is SerialKind.Polymorphic -> {
            throwWithMessage(
              "Serializer for ", kClass.B(), " of kind ", descriptorKind,
              " cannot be serialized polymorphically with class discriminator.",
            )
            return
          }

          else -> {}
        }

        val elementsCount = serializer.descriptor.elementsCount
        // For example, with classDiscriminator "type", a subclass descriptor holding an element
        // named "type" triggers reportConflict.
        for (i in 0 until elementsCount) {
          val name = serializer.descriptor.getElementName(i)
          if (name == configuration.classDiscriminator) {
            reportConflict(
              "Polymorphic serializer for ", kClass, " has property '", name,
              "' that conflicts with JSON class discriminator. You can either change class discriminator in" +
                " JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism",
            )
            return
          }
        }
      }
    }

    // Each default provider must be a one-argument function.
    polymorphicDefaultSerializers.forEach { (_, provider) -> provider as (Any?) -> SerialEncodedValue<*>? }
    polymorphicDefaultDeserializers.forEach { (_, provider) -> provider as (String?) -> ValueDeserializer<*>? }
  }

  /**
   * Only the explicitNulls flag given at construction decides the result.
   */
  override fun hasNext(): Boolean = explicitNulls

  override fun <T : Any> serializerFor(
    kClass: KClass<T>,
    typeArgumentsSerializers: List<KSerializer<*>>,
  ): KSerializer<T>? {
    // Null comes back both when no provider is registered for kClass and when the provider returns
    // null.
    val provider = serializerProviders[kClass]
    val serializer = provider?.provide(typeArgumentsSerializers)
    if (serializer != null) {
      return serializer as KSerializer<T>
    }
    return null
  }

  override fun findSerializer(key: String?, kClass: KClass<*>): ValueDeserializer<*>? {
    val innerMap = polymorphicDeserializers[kClass]
    // An exact serial-name match wins. Otherwise the base class's default function gets the key,
    // which may be null, and that function may itself return null.
    innerMap?.get(key)?.let { serializer -> return serializer as KSerializer<Any> }
    val defaultDeserializer = polymorphicDefaultDeserializers[kClass] as? (String?) -> ValueDeserializer<*>?
    if (defaultDeserializer != null) {
      return defaultDeserializer.invoke(key)
    }
    return null
  }

  override fun <T : Any> encodeTyped(kClass: KClass<in T>, value: T): SerialEncodedValue<T>? {
    // A value that is not an instance of kClass gets null without either map being consulted.
    if (kClass.isInstance(value)) {
      val innerMap = polymorphicSerializers[kClass]
      // The lookup uses the exact runtime class, so a subclass of a registered subclass misses
      // here and falls back to the default function.
      val serializer = innerMap?.get(value::class)
      if (serializer != null) {
        return serializer as SerialEncodedValue<T>
      }

      val defaultSerializer = polymorphicDefaultSerializers[kClass] as? (T) -> SerialEncodedValue<T>?
      if (defaultSerializer != null) {
        return defaultSerializer(value)
      }
    }
    return null
  }
}

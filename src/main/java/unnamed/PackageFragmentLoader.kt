/*
 * Acts as a function from package name to deserialized package fragment. It returns null when the
 * provider finds none, and otherwise initializes the found fragment with the provider's components
 * before returning it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl

class PackageFragmentLoader(
  val provider: AbstractDeserializedPackageFragmentProvider
) : (FqName) -> DeserializedPackageFragmentImpl? {

  override fun invoke(fqName: FqName): DeserializedPackageFragmentImpl? {
    val proto = provider.findPackage(fqName) ?: return null

    proto.initialize(provider.components)
    return proto
  }
}

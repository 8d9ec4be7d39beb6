/*
 * Presents an existing type parameter as if it belonged to another classifier. The containing
 * declaration becomes the given classifier, the index is shifted by indexOfArguments, and the
 * parameter always reports itself as captured from an outer declaration. Every other query,
 * including the type constructor, default type and visitor dispatch, goes to the wrapped
 * descriptor, so anything that reaches the parameter through those still sees the original.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeParameterWrapper(
    val originalDescriptor: TypeParameterDescriptor,
    val declarationDescriptor: ClassifierDescriptorWithTypeParameters,
    val indexOfArguments: Int,
) : TypeParameterDescriptor by originalDescriptor {
    override fun getOriginal(): TypeParameterDescriptor {
        // Returns the wrapped descriptor's original, not this wrapper, so code that compares
        // originals treats both as the same parameter.
        return originalDescriptor.original
    }

    override fun getContainingDeclaration(): DeclarationDescriptor {
        return declarationDescriptor
    }

    override fun getAnnotations(): Annotations {
        return originalDescriptor.annotations
    }

    override fun getIndex(): Int {
        // For example, a wrapped parameter at index 1 with indexOfArguments 2 reports index 3.
        return originalDescriptor.index + indexOfArguments
    }

    override fun getName(): Name {
        return originalDescriptor.name
    }

    override fun getUpperBounds(): List<KotlinType> {
        return originalDescriptor.upperBounds
    }

    override fun getSource(): SourceElement {
        return originalDescriptor.source
    }

    override fun getStorageManager(): StorageManager {
        return originalDescriptor.storageManager
    }

    override fun getTypeConstructor(): TypeConstructor {
        // Shares the wrapped parameter's type constructor, so types built from this wrapper refer
        // to the wrapped parameter and not to the wrapper.
        return originalDescriptor.typeConstructor
    }

    override fun getVariance(): Variance {
        return originalDescriptor.variance
    }

    override fun getDefaultType(): SimpleType {
        return originalDescriptor.defaultType
    }

    override fun isReified(): Boolean {
        return originalDescriptor.isReified
    }

    /**
     * Always true, whatever the wrapped descriptor reports.
     */
    override fun isCapturedFromOuterDeclaration(): Boolean = true

    override fun toString(): String {
        // Adds the [inner-copy] suffix to the wrapped descriptor's text so the wrapper can be told
        // apart in output.
        return "${originalDescriptor}[inner-copy]"
    }

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R {
        // The visitor receives the wrapped descriptor, not this wrapper, so it sees the old
        // containing declaration and index.
        return originalDescriptor.accept(visitor, data)
    }
}

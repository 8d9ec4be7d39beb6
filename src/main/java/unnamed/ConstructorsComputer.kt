/*
 * Builds the constructor descriptors of a lazily resolved Java class through the member scope's
 * class, context and owner descriptor. Each declared Java constructor becomes a non-primary
 * descriptor. A record gets a primary constructor built from its components, unless a declared
 * constructor already has the same JVM signature. The synthetic parts provider may then add
 * constructors to the same list. If the list is still empty, a default constructor is synthesized
 * where allowed. Signature enhancement runs last on whichever list results.
 */
package unnamed

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.toAttributes
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaConstructor
import kotlin.reflect.jvm.internal.impl.load.java.toDescriptorVisibility
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

internal class ConstructorsComputer(
    private val resolverContext: LazyJavaResolverContext,
    private val memberScope: LazyJavaClassMemberScope
) : () -> List<ClassConstructorDescriptor> {
    override fun invoke(): List<ClassConstructorDescriptor> {
        // with brings jClass, c, ownerDescriptor and resolveValueParameters from the member scope
        // into scope; resolverContext is the separate context used for synthetic parts and
        // enhancement.
        with(memberScope) {
            val constructors = jClass.constructors
            // Sized to the declared count but kept mutable, because the record step and the
            // synthetic parts provider append to this same list.
            val result = constructors.mapTo(ArrayList<ClassConstructorDescriptor>(constructors.size)) { constructor: JavaConstructor ->
                val annotations = c.resolveAnnotations(constructor)
                val constructorDescriptor = JavaClassConstructorDescriptor.createJavaConstructor(
                    /* containingDeclaration = */
                    ownerDescriptor,
                    /* annotations = */
                    annotations,
                    /* isPrimary = */
                    false,
                    /* source = */
                    c.components.sourceElementFactory.source(constructor)
                )
                // Constructor type parameters are numbered after the class's own ones
                val typeParameterResolver = LazyJavaTypeParameterResolver(c, constructorDescriptor, constructor, ownerDescriptor.declaredTypeParameters.size)
                // A child context that shares the components and default-qualifier delegate but
                // can resolve the constructor's own type parameters inside its value parameter
                // types.
                val resolveMethodTypeParameters = LazyJavaResolverContext(c.components, typeParameterResolver, c.delegateForDefaultTypeQualifiers)
                val extractValueParameters = resolveValueParameters(resolveMethodTypeParameters, constructorDescriptor, constructor.valueParameters)
                // Type parameters are the class's declared ones followed by the constructor's,
                // matching the offset given to the resolver; the !! requires each constructor type
                // parameter to resolve.
                constructorDescriptor.initialize(extractValueParameters.descriptors, constructor.visibility.toDescriptorVisibility(), ownerDescriptor.declaredTypeParameters + constructor.typeParameters.map { resolveMethodTypeParameters.typeParameterResolver.resolveTypeParameter(it)!! })
                // Declared constructors are marked as having unstable parameter names; the
                // synthesized-names flag comes from the value parameter resolution above.
                constructorDescriptor.setHasStableParameterNames(false)
                constructorDescriptor.setHasSynthesizedParameterNames(extractValueParameters.hasSynthesizedNames)
                constructorDescriptor.setReturnType(ownerDescriptor.defaultType)
                return@mapTo constructorDescriptor
            }

            if (jClass.isRecord) {
                val recordConstructor = JavaClassConstructorDescriptor.createJavaConstructor(
                    /* containingDeclaration = */
                    ownerDescriptor,
                    /* annotations = */
                    Annotations.EMPTY,
                    /* isPrimary = */
                    true,
                    /* source = */
                    c.components.sourceElementFactory.source(jClass)
                ).apply {
                    val attributes = TypeUsage.COMMON.toAttributes(isForAnnotationParameter = false)
                    // Each record component becomes a parameter at its component position, typed
                    // with non-annotation common attributes.
                    val valueParameters = jClass.recordComponents.mapIndexed { index, recordComponent ->
                        val type = c.typeResolver.transformJavaType(recordComponent.type, attributes)
                        // No original descriptor and no annotations, all three flags false and no
                        // vararg element type, so every component is a plain positional parameter.
                        ValueParameterDescriptorImpl(this, null, index, Annotations.EMPTY, recordComponent.name, type, false, false, false, null, c.components.sourceElementFactory.source(recordComponent))
                    }
                    setHasSynthesizedParameterNames(false)
                    // A protected static class gets protected-and-package constructors
                    initialize(valueParameters, ownerDescriptor.visibility.let { if (it == JavaDescriptorVisibilities.PROTECTED_STATIC_VISIBILITY) {JavaDescriptorVisibilities.PROTECTED_AND_PACKAGE} else {it} })
                    setHasStableParameterNames(false)
                    setReturnType(ownerDescriptor.defaultType)
                }
                // Matching ignores the return type, so for a record with components int x and int
                // y that also declares a constructor taking (int, int), both descriptors are equal
                // and only the declared one is kept.
                val jvmDescriptor = recordConstructor.computeJvmDescriptor(withReturnType = false)
                if (result.none { it.computeJvmDescriptor(withReturnType = false) == jvmDescriptor }) {
                    result.add(recordConstructor)
                }
            }

            // Runs before the emptiness check, so any constructor the provider adds prevents the
            // default constructor below.
            resolverContext.components.syntheticPartsProvider.generateConstructors(ownerDescriptor, result, resolverContext)

            val signatureEnhancement = resolverContext.components.signatureEnhancement
            val platformSignatures = if (result.isEmpty()) {
                val isAnnotation = jClass.isAnnotationType
                // When the list is still empty, annotation types and classes with a default
                // constructor get one here; interfaces and other classes end with an empty list.
                val defaultConstructor = if ((jClass.isInterface || !jClass.hasDefaultConstructor()) && !isAnnotation) {
                    null
                } else {
                    val constructorDescriptor = JavaClassConstructorDescriptor.createJavaConstructor(
                        /* containingDeclaration = */
                        ownerDescriptor,
                        /* annotations = */
                        Annotations.EMPTY,
                        /* isPrimary = */
                        true,
                        /* source = */
                        c.components.sourceElementFactory.source(jClass)
                    )
                    // An annotation's constructor takes one parameter per annotation method, typed
                    // with annotation-parameter attributes.
                    val valueParameters = if (isAnnotation) {
                        val methods = jClass.methods
                        val annotationParameters = ArrayList<ValueParameterDescriptor>(methods.size)
                        val attributes = TypeUsage.COMMON.toAttributes(isForAnnotationParameter = true)
                        // The member named value goes first at index 0 and the rest follow in
                        // declaration order; for methods name(), value(), count() the indices are
                        // value 0, name 1, count 2, and without value they are name 0, count 1.
                        val (methodsNamedValue, otherMethods) = methods.partition { it.name == JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME }
                        // Only the first method named value is used; further ones are in neither
                        // list.
                        val methodNamedValue = methodsNamedValue.firstOrNull()
                        if (methodNamedValue != null) {
                            val returnType = methodNamedValue.returnType
                            // An array-typed value member becomes a vararg: for String[] value()
                            // the parameter type is built as a vararg array and the component type
                            // is passed as the vararg element type.
                            val (parameterType, varargType) = if (returnType is JavaArrayType) {
                                Pair(c.typeResolver.transformArrayType(returnType, attributes, true), c.typeResolver.transformJavaType(returnType.componentType, attributes))
                            } else {
                                Pair(c.typeResolver.transformJavaType(returnType, attributes), null)
                            }
                            annotationParameters.addAnnotationValueParameter(constructorDescriptor, 0, methodNamedValue, parameterType, varargType)
                        }
                        val startIndex = if (methodNamedValue != null) 1 else 0
                        for ((index, method) in otherMethods.withIndex()) {
                            // Other members never get a vararg element type, even when they return
                            // arrays.
                            annotationParameters.addAnnotationValueParameter(constructorDescriptor, index + startIndex, method, c.typeResolver.transformJavaType(method.returnType, attributes), null)
                        }
                        annotationParameters
                    } else {
                        Collections.emptyList<ValueParameterDescriptor>()
                    }
                    constructorDescriptor.setHasSynthesizedParameterNames(false)
                    constructorDescriptor.initialize(valueParameters, ownerDescriptor.visibility.let { if (it == JavaDescriptorVisibilities.PROTECTED_STATIC_VISIBILITY) {JavaDescriptorVisibilities.PROTECTED_AND_PACKAGE} else {it} })
                    // Unlike declared constructors, this one's parameter names are marked stable.
                    constructorDescriptor.setHasStableParameterNames(true)
                    constructorDescriptor.setReturnType(ownerDescriptor.defaultType)
                    constructorDescriptor
                }
                // listOfNotNull yields an empty list when no default constructor applies.
                listOfNotNull(defaultConstructor)
            } else {
                result
            }
            // toList returns the enhanced descriptors as a List.
            return signatureEnhancement.enhanceSignatures(resolverContext, platformSignatures).toList()
        }
    }
}

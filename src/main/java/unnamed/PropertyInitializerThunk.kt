package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

/**
 * Evaluates the initializer constant of a Java field for the property descriptor held in
 * [declarationDescriptor]; the result is discarded.
 */
public class PropertyInitializerThunk(
  private val receiver: LazyJavaScope,
  private val annotationDescription: JavaField,
  private val declarationDescriptor: Ref.ObjectRef<*>,
) : () -> Any? {
  override fun invoke(): Any? {
    // Chain used as it stands.
    val field = receiver.b.a.h
    // The ref's element must already hold a PropertyDescriptor, or this cast throws.
    field.getInitializerConstant(annotationDescription, declarationDescriptor.element as PropertyDescriptor)
    // Always null; the call is kept only for its side effect.
    return null
  }
}

/*
 * Supplies type information on demand, chosen by kind. Kind 0 returns the payload as a reflection
 * Type. Any other kind builds the type parameter descriptors of a LazyJavaClassDescriptor and
 * returns them as a list.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;

public final class TypeParamsSupplier implements Function0 {
	public final int kind;
	public final Object payload;

	public TypeParamsSupplier(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
			case 0: return (Type) this.payload;
			default:
				LazyJavaClassDescriptor lazyJavaClassDescriptor = (LazyJavaClassDescriptor) this.payload;
				JavaTypeParameterListOwner javaTypeParameterListOwner = lazyJavaClassDescriptor.i;
				// Parameters come from the descriptor's owner i and are looked up one by one
				// through w.b.a, so the list keeps the iterable's order.
				Iterable typeParameters = javaTypeParameterListOwner.getTypeParameters();
				ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(typeParameters, 10));
				Iterator iterator = typeParameters.iterator();
				while (iterator.hasNext()) {
					JavaTypeParameter javaTypeParameter = (JavaTypeParameter) iterator.next();
					TypeParameterDescriptor typeParameterDescriptor = lazyJavaClassDescriptor.w.b.a(javaTypeParameter);
					// Every parameter the owner lists must resolve. A null descriptor throws an
					// AssertionError naming the parameter and the owner, so no partial list is
					// returned.
					if (typeParameterDescriptor == null) {
						throw new AssertionError("Parameter " + javaTypeParameter + " surely belongs to class " + javaTypeParameterListOwner + ", so it must be resolved");
					}
					arrayList.add(typeParameterDescriptor);
				}
				return arrayList;
		}
	}
}

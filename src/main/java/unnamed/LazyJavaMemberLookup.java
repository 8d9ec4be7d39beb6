/*
 * Collects the declarations found for a Name in the owning LazyJavaScope and returns them as a
 * list. A non-null result of the scope's g function goes in first, then the scope's n receives the
 * list and the name. Unless the scope's owner descriptor is an annotation class, the list is
 * passed through context.a.r.c. In both cases the result is copied with CollectionsKt.n0.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public final class LazyJavaMemberLookup implements Function1 {
  public final LazyJavaScope owner;

  public LazyJavaMemberLookup(LazyJavaScope lazyJavaScope) {
    this.owner = lazyJavaScope;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Name name = (Name) obj;
    KProperty<Object>[] delegatedProperties = LazyJavaScope.m;
    name.getClass();
    ArrayList arrayList = new ArrayList();
    LazyJavaScope lazyJavaScope = this.owner;
    // A null result adds nothing, so the list may be empty when n receives it.
    Object declaredField = lazyJavaScope.g.invoke(name);
    if (declaredField != null) {
      arrayList.add(declaredField);
    }
    lazyJavaScope.n(arrayList, name);
    ClassKind classKind = ClassKind.ANNOTATION_CLASS;
    DeclarationDescriptor ownerDescriptor = lazyJavaScope.q();
    int i = DescriptorUtils.a;
    // For an annotation-class owner, the collected list is returned without the context.a.r.c
    // step.
    if (DescriptorUtils.l(ownerDescriptor, classKind)) {
      return CollectionsKt.n0(arrayList);
    }
    LazyJavaResolverContext context = lazyJavaScope.b;
    return CollectionsKt.n0(context.a.r.c(context, arrayList));
  }
}

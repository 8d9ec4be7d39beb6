/*
 * Builds a Kotlin type on each invocation. The type uses the descriptor's type constructor, no
 * type arguments, the attributes constant c and a final false flag. Its member scope is supplied
 * through a LazyScopeAdapter wrapping a MemberScopeFactory that holds this provider. A new factory
 * and adapter are made on every call, so separate invocations share no scope object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class LazyTypeProvider2 implements Function0 {
   public final AbstractTypeParameterDescriptor descriptor;
   public final Name name;

   public LazyTypeProvider2(AbstractTypeParameterDescriptor descriptor, Name name) {
      this.descriptor = descriptor;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      // Throws NullPointerException if the companion b is null, before the attributes constant is
      // read.
      TypeAttributes.b.getClass();
      TypeAttributes attributes = TypeAttributes.c;
      TypeConstructor constructor = this.descriptor.m();
      List arguments = Collections.EMPTY_LIST;
      // The factory is given this provider, so its descriptor and name fields are reachable from
      // it.
      MemberScopeFactory scopeFactory = new MemberScopeFactory(this);
      // requireNonNull makes a null storage manager fail here rather than inside the adapter.
      LockBasedStorageManager storageManager = LockBasedStorageManager.e;
      return KotlinTypeFactory.f(arguments, new LazyScopeAdapter(Objects.requireNonNull(storageManager), scopeFactory), attributes, constructor, false);
   }
}

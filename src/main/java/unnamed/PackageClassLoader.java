/*
 * Builds a ReflectKotlinClass for the package's class d through ReflectKotlinClass.Factory.a. The
 * getClass call on the factory throws NullPointerException if the static field is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

public final class PackageClassLoader implements Function0 {
  public final KPackageImpl kPackage;
  public PackageClassLoader(KPackageImpl kPackage) {
    super();
    this.kPackage = kPackage;
  }

  @Override 
  public final Object invoke() {
    ReflectKotlinClass.Factory factory = ReflectKotlinClass.c;
    Class kPackage = this.kPackage.d;
    factory.getClass();
    return ReflectKotlinClass.Factory.a(kPackage);
  }
}

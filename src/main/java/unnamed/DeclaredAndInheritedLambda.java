/*
 * Returns a new list holding the elements of the collection from data.n followed by those of the
 * collection from data.p.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.ReflectProperties;

public final class DeclaredAndInheritedLambda implements Function0 {
    public final KClassImpl.Data data;

    public DeclaredAndInheritedLambda(KClassImpl.Data data) {
        this.data = data;
    }

    @Override
    public final Object invoke() {
        KProperty[] kPropertyArr = KClassImpl.Data.u;
        ReflectProperties.LazySoftVal lazySoftVal = this.data.n;
        KProperty[] kPropertyArr2 = KClassImpl.Data.u;
        KProperty kProperty = kPropertyArr2[10];
        // Invoking each LazySoftVal supplies its value, and getClass makes a null result fail with
        // NullPointerException before the cast to Collection.
        Object objInvoke = lazySoftVal.invoke();
        objInvoke.getClass();
        Collection collection = (Collection) objInvoke;
        ReflectProperties.LazySoftVal lazySoftVal2 = this.data.p;
        KProperty kProperty2 = kPropertyArr2[12];
        Object objInvoke2 = lazySoftVal2.invoke();
        objInvoke2.getClass();
        // CollectionsKt.plus keeps order, so the elements from n come first, and it returns a new
        // list without changing either source.
        return CollectionsKt.plus(collection, (Iterable) (Collection) objInvoke2);
    }
}

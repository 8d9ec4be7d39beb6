/*
 * Joins two collections from a KClassImpl.Data instance into one list. invoke calls data.o and
 * data.q, casts each result to Collection, and passes them to CollectionsKt.plus, so the first
 * collection's elements come before the second's.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class AllMembersLazy implements Function0 {
    public final KClassImpl.Data data;

    public AllMembersLazy(KClassImpl.Data data) {
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = KClassImpl.Data.u;
        KClassImpl.Data data = this.data;
        KProperty<Object> firstProperty = KClassImpl.Data.u[11];
        Object firstValue = data.o.invoke();
        // Calling getClass makes a null result fail here with NullPointerException, before the
        // cast and before plus sees it.
        firstValue.getClass();
        Collection collection = (Collection) firstValue;
        KProperty<Object> secondProperty = KClassImpl.Data.u[13];
        Object secondValue = data.q.invoke();
        secondValue.getClass();
        return CollectionsKt.plus(collection, (Iterable) ((Collection) secondValue));
    }
}

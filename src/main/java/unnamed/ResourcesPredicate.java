/*
 * Function1 that returns true for any non-null Resources; a null argument throws
 * NullPointerException through getClass.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ResourcesPredicate implements Function1 {

    @Override
    public Object invoke(Object t) {
        ((Resources) t).getClass();
        return Boolean.TRUE;
    }
}

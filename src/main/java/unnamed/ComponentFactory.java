/*
 * Builds a ClassifierHolder from four untyped arguments, casting them in order to
 * CoroutineContext, Context, TextFieldKind and ProductTag. An argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComponentFactory implements Function4 {

    @Override
    public final Object invoke(Object coroutineContext, Object appContext, Object textFieldKind,
        Object productTag) {
        return new ClassifierHolder((CoroutineContext) coroutineContext,
            (Context) appContext,
            (TextFieldKind) textFieldKind,
            (ProductTag) productTag);
    }
}

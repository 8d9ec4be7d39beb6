/*
 * Supplier that, on each call, builds a fresh one-element list holding the captured loader factory
 * paired with the captured Kotlin class.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class PairProviderLambda implements Function0 {
    public final ContentLoader.LoaderFactory key;
    public final KClass type;

    public PairProviderLambda(ContentLoader.LoaderFactory loaderFactory, KClass kClass) {
        this.key = loaderFactory;
        this.type = kClass;
    }

    @Override
    public final Object invoke() {
        return ListBuilderUtils.listOf(new Pair<>(this.key, this.type));
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullResultAction implements Function0 {
    public NullResultAction() {
    }

    @Override
    public final Object invoke() {
        // the factory's default is read, but the result is always null
        ProvidedEntry entry = ProvidedValueFactory.DEFAULT;
        return null;
    }
}

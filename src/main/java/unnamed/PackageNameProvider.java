/*
 * Provider that returns the package name of the lazily supplied Context.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements TypedProvider {
    public final Lazy2<Context> contextProvider;

    public PackageNameProvider(Lazy2<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        // A null package name is passed to Assertions.fail instead of being returned directly.
        if (packageName != null) {
            return packageName;
        }
        Assertions.fail("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}

package unnamed;

import android.os.Trace;

import java.util.ArrayList;

public final class RegistryProvider implements p18 {

    public boolean initializing;
    public final com.bumptech.glide.a this$0;
    public final ArrayList val$modules;

    public RegistryProvider(final com.bumptech.glide.a this$0, final ArrayList val$modules, final ma0 module) {
        this.this$0 = this$0;
        this.val$modules = val$modules;
    }

    @Override
    public final Object get() {
        if (!initializing) {
            Trace.beginSection(ixg.f("Glide registry"));
            initializing = true;
            try {
                return btd.a(
                    this$0,
                    val$modules
                );
            } finally {
                initializing = false;
                Trace.endSection();
            }
        }
        sn.d(
            "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!"
        );
        return null;
    }
}

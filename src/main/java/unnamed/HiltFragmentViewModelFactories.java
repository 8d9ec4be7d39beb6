package unnamed;

import java.util.Objects;

public final class HiltFragmentViewModelFactories {

    // Builds the view model factory for a fragment from its entry point bindings.
    public static mi8 a(androidx.fragment.app.f fragment, poh.c delegateFactory) {
        c bindings = ((b) ws3.a(fragment, b.class)).a();
        // The given factory sits between the two entry-point bindings and must not be null.
        return new mi8(bindings.a, Objects.requireNonNull(delegateFactory), bindings.b);
    }

    public interface a {
        c a();
    }

    public static final class c {
        public final mv9 a;
        public final p32 b;

        public c(mv9 keys, p32 builder) {
            a = keys;
            b = builder;
        }
    }

    public interface b {
        c a();
    }
}

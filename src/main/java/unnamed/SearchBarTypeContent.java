package unnamed;

import kotlin.jvm.functions.Function2;

public final class SearchBarTypeContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        int iIntValue = (Integer) obj2;
        composer.N(-276229557);
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.design.components.SearchBarType.<anonymous> (BLSearchBar.kt:231)", -276229557, iIntValue, -1);
        }
        thg textFieldColorsE = y61.e(f48.d.e.a, f48.c.b.b, composer, 0);
        if (rw3.d()) {
            rw3.e();
        }
        composer.G();
        return textFieldColorsE;
    }
}

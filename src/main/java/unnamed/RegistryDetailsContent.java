package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;

public final class RegistryDetailsContent implements Function2 {
    public final Function0 onClick;
    public final String title;

    public RegistryDetailsContent(String title, Function0 onClick, int i) {
        this.title = title;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int packedValue = ComposableLambdaKt.packBits(1);
        RegistryDetailsUiKt.ShippingAddressRow(this.title, this.onClick, composer, packedValue);
        return Unit.INSTANCE;
    }
}

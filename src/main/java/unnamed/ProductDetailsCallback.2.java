package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsAboutSectionKt;
import androidx.compose.ui.text.AnnotatedString;

public final class ProductDetailsCallback implements Function2 {
    public final AnnotatedString text;
    public final boolean expanded;
    public final Function1 onEvent;
    public final int changedFlags;

    public ProductDetailsCallback(AnnotatedString annotatedText2, boolean z, Function1 function1, int i) {
        this.text = annotatedText2;
        this.expanded = z;
        this.onEvent = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductDetailsAboutSectionKt.BodyText(this.text, this.expanded, this.onEvent, composer, PlatformKt.updateFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

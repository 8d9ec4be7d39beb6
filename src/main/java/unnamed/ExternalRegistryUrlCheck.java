package unnamed;

import androidx.compose.runtime.MutableState;
import java.net.URL;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import st.babyli.babylist.model.registry.RegItem;

public final class ExternalRegistryUrlCheck implements Function0 {
    public final /* synthetic */ RegItem $registryItem;
    public final /* synthetic */ MutableState $urlState;

    public ExternalRegistryUrlCheck(RegItem regItem, MutableState observableState2) {
        this.$registryItem = regItem;
        this.$urlState = observableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RegItem regItem = this.$registryItem;
        Boolean bool = null;
        if (regItem != null) {
            bool = Boolean.valueOf(regItem.isExternalRegistry());
        }
        boolean z = false;
        if (KeyEventUtilsKt.unboxToFalse(bool)) {
            DeepLinkParser.DmeStoreUrlBuilder dmeStoreUrlBuilder = DeepLinkParser.dmeStoreUrlBuilder;
            String url = (String) this.$urlState.getValue();
            dmeStoreUrlBuilder.getClass();
            url.getClass();
            if (url.length() != 0 && !StringsKt.C(url, " ", false)) {
                Object result;
                try {
                    result = new URL(url);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                z = !(result instanceof Result.Failure);
            }
            // true when the external registry URL is not a valid URL
            z ^= true;
        }
        return Boolean.valueOf(z);
    }
}

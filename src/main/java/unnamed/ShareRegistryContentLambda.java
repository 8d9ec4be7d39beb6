/*
 * Fills the receiving ComposerScope with the share screen's grid content: a QR code section, a
 * body, a footer, then one item per share target, in that order. Each item pairs a span object
 * with composable content, most of it created here with a fixed key. The callbacks are split so
 * that onBack and onShare reach only the QR section and onSelect reaches only the target items.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.share.GridIndexLookup;
import st.babyli.babylist.feature.registry.share.GridItemContent;
import st.babyli.babylist.feature.registry.share.ShareRegistryKeys;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

public final class ShareRegistryContentLambda implements Function1 {
    public final ShareRegistryScreen.State.Loaded sharePage;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function1 onSelect;

    public ShareRegistryContentLambda(ShareRegistryScreen.State.Loaded sharePage, Function0 onBack, Function0 onShare, Function1 onSelect) {
        this.sharePage = sharePage;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerScope pagerFooter = (ComposerScope) obj;
        ShareRegistryScreen.State.Loaded sharePage = this.sharePage;
        Function0 onBack = this.onBack;
        Function0 onShare = this.onShare;
        Function1 onSelect = this.onSelect;
        // Null check on the receiver before any item is added.
        pagerFooter.getClass();
        QrCodeSectionSpan qrCodeSectionSpan = new QrCodeSectionSpan();
        ComposableLambda composeLambda = ComposableLambdaKt.composableLambdaInstance(1037419803, true, new QrCodeSectionContent(sharePage, onBack, onShare));
        ComposerScope.itemWithDefaults(pagerFooter, null, qrCodeSectionSpan, composeLambda, 5);
        GridSpanLambda gridSpanLambda = new GridSpanLambda(3);
        // The body item takes its span from GridSpanLambda(3) and renders the loaded page through
        // ShareRegistryBody.
        ComposerScope.itemWithDefaults(pagerFooter, null, gridSpanLambda, ComposableLambdaKt.composableLambdaInstance(-1497693422, true, new ShareRegistryBody(sharePage, 1)), 5);
        // The footer content is a shared ComposableLambda from ShareRegistryKeys rather than one
        // created on each call.
        ComposerScope.itemWithDefaults(pagerFooter, null, new ShareRegistryFooter(), ShareRegistryKeys.footerContent, 5);
        StringResourceItems stringResourceItems = ShareRegistryScreen.ShareTarget.entries;
        // One grid item per ShareTarget entry; GridIndexLookup and GridItemContent both receive
        // the same entries list that count is taken from.
        int count = stringResourceItems.size();
        GridIndexLookup gridIndexLookup = new GridIndexLookup(stringResourceItems);
        GridItemContent gridItemContent = new GridItemContent(stringResourceItems, sharePage, onSelect);
        pagerFooter.items(count, null, null, gridIndexLookup, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, gridItemContent));
        return Unit.INSTANCE;
    }
}

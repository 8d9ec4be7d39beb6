/*
 * Runs as the lazy-list builder on a z2a receiver. It wraps each section lambda with
 * composableLambdaInstance under its own fixed int key and tracked set to true, then adds the
 * sections in this order. The order of these calls fixes the order of the sections on screen, and
 * stickyHeaderHidden decides which middle section is added.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.main.RegistryScreen;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Builds the registry screen's lazy list: header, content, an optional sticky header and the items.
public final class RegistryListBuilder implements Function1 {
    public final RegistryScreen.RegistryScreenParams screen;
    public final ComposableLambda headerContent;

    public RegistryListBuilder(RegistryScreen.RegistryScreenParams screen, ComposableLambda headerContent) {
        this.screen = screen;
        this.headerContent = headerContent;
    }

    @Override
    public final Object invoke(Object receiver) {
        z2a receiver2 = (z2a) receiver;
        // A null receiver throws NullPointerException before any section is added.
        receiver2.getClass();

        HeaderContentLambda headerLambda = new HeaderContentLambda(this.headerContent);
        ComposableLambda headerComposable = ComposableLambdaKt.composableLambdaInstance(288337304, true, headerLambda);
        z2a.g(receiver2, null, headerComposable, 3);

        ScreenContentLambda12 contentLambda = new ScreenContentLambda12(this.screen, 1);
        ComposableLambda contentComposable = ComposableLambdaKt.composableLambdaInstance(1459026572, true, contentLambda);
        z2a.c(receiver2, null, contentComposable, 3);

        // Only a shown sticky header gets the string key REG_ITEM_LIST_STICKY_HEADER and the flag
        // 2; when it is hidden, SharedElementLambda is added through z2a.c, the same way as the
        // content section.
        if (!this.screen.stickyHeaderHidden) {
            StickyHeaderLambda stickyHeaderLambda = new StickyHeaderLambda(this.screen);
            ComposableLambda stickyHeaderComposable = ComposableLambdaKt.composableLambdaInstance(-1689161867, true, stickyHeaderLambda);
            z2a.g(receiver2, "REG_ITEM_LIST_STICKY_HEADER", stickyHeaderComposable, 2);
        } else {
            SharedElementLambda sharedElementLambda = new SharedElementLambda(this.screen);
            ComposableLambda sharedElementComposable = ComposableLambdaKt.composableLambdaInstance(296112306, true, sharedElementLambda);
            z2a.c(receiver2, null, sharedElementComposable, 3);
        }

        RegistryScreen.RegistryScreenParams screenParams = this.screen;
        List items = screenParams.items;
        // The count is read once here, so the item section covers the list as it stood when the
        // builder ran.
        int itemCount = items.size();
        ListIndexAccessor contentTypeAccessor = new ListIndexAccessor(1, items);
        LazyItemContent itemContent = new LazyItemContent(items, screenParams, 1);
        ComposableLambda itemComposable = ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemContent);
        receiver2.e(itemCount, null, contentTypeAccessor, itemComposable);

        return Unit.INSTANCE;
    }
}

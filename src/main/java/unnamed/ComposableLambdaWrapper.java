/*
 * Two composable lambdas behind one Function3, chosen by classId. Id 0 takes an app-bar scope and
 * draws the plus icon unless the composer skips the body. Any other id takes a string, opens and
 * closes an empty replace group, and returns the string unchanged.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper implements Function3 {
    public final int classId;

    public ComposableLambdaWrapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                {
                    AppBarScope appBarScope = (AppBarScope) p0;
                    Composer composer = (Composer) p1;
                    int iIntValue = (Integer) p2;
                    // getClass here only throws if the scope is null.
                    appBarScope.getClass();
                    // With changed = 16 the first argument is false and the composer may skip;
                    // with 17 or 0 it is true and the icon is drawn.
                    if (composer.shouldExecute((iIntValue & 0x11) != 16, iIntValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1500129241, iIntValue, -1, "st.babyli.babylist.feature.menu.child.shower.collection.ComposableSingletons$LegacyShowerCollectionUiKt.lambda$1500129241.<anonymous> (LegacyShowerCollectionUi.kt:102)");
                        }
                        BLIcons.instance.Plus(null, 0L, null, composer, 0, 7);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch has no skip check: the group is always entered and closed, and
                    // the input string is returned unchanged.
                    String str = (String) p0;
                    Composer composer2 = (Composer) p1;
                    int iIntValue2 = (Integer) p2;
                    str.getClass();
                    // startReplaceGroup and endReplaceGroup must stay paired, with the trace calls
                    // between them.
                    composer2.startReplaceGroup(1301797176);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1301797176, iIntValue2, -1, "st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUi.<anonymous>.<anonymous>.<anonymous> (EditSizesUi.kt:48)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer2.endReplaceGroup();
                    return str;
                }
        }
    }
}

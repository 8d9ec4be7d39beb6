/*
 * Content lambda for one row of the organize-items list. Given a Modifier, a composer and a
 * changed mask, it renders an OrganizeRegItemCard for the captured item, or skips the group when
 * the composer allows it. The card gets the item, the negation of the section category's
 * isPrivate, the selected flag, and the badge text looked up by the item's id.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class ItemRowContentLambda implements Function3 {
    public final /* synthetic */ OrganizeItemsScreen.State section;
    public final /* synthetic */ RegItem item;
    public final /* synthetic */ boolean selected;

    public ItemRowContentLambda(OrganizeItemsScreen.State state, RegItem regItem, boolean z) {
        this.section = state;
        this.item = regItem;
        this.selected = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // When bits 1-2 are both clear, the caller gave no change info for the modifier. The
        // composer is asked instead: 4 means changed, 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(modifier) ? 4 : 2;
        }
        // The body is skipped only when the bits under mask 19 equal exactly 18; bit 0 is passed
        // as the second argument. Example: a changed modifier gives intValue 4, 4 & 19 = 0, so the
        // card is composed.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1162640269, intValue, -1, "st.babyli.babylist.feature.registry.organize.items.ItemsList.<anonymous>.<anonymous> (OrganizeItemsUi.kt:141)");
            }
            // intValue & 14 forwards only the modifier's bits 1-3 as the card's changed mask.
            OrganizeRegItemCardKt.OrganizeRegItemCard(modifier, this.item, !this.section.category.isPrivate(), this.selected, this.section.badgeTextMap.get(this.item.getId()), composer, intValue & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

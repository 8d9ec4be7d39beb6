/*
 * Function2 callback that re-invokes TableContent with everything captured at construction: the
 * image list scope, the selected Long, two Function1 callbacks, two formatters, an IntRange,
 * content state and text style values. Only the Composer argument is used; the second argument is
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ImageListContentLambda implements Function2 {
    public final ImageListScope imageListScope;
    /**
     * Boxed and nullable; null is handed to TableContent unchanged.
     */
    public final Long selection;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final LocalizedFormatter formatter;
    public final IntRange yearRange;
    public final LocalizedLongFormatter longFormatter;
    public final ContentState contentState;
    public final TextStyleValues textStyleValues;
    public final int changed;

    public ImageListContentLambda(ImageListScope imageListScope, Long l, Function1 function1, Function1 function12, LocalizedFormatter localizedFormatter, IntRange intRange, LocalizedLongFormatter localizedLongFormatter, ContentState contentState, TextStyleValues textStyleValues, int i) {
        this.imageListScope = imageListScope;
        this.selection = l;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.formatter = localizedFormatter;
        this.yearRange = intRange;
        this.longFormatter = localizedLongFormatter;
        this.contentState = contentState;
        this.textStyleValues = textStyleValues;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags, and the result is
        // the only flag argument, since no defaults mask is passed here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TableContentKt.TableContent(this.imageListScope, this.selection, this.onSelect, this.onDismiss, this.formatter, this.yearRange, this.longFormatter, this.contentState, this.textStyleValues, composer, flags);
        return Unit.INSTANCE;
    }
}

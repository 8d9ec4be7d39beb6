/*
 * Supplies the page content for a horizontal image carousel. For each page index it picks the
 * matching entry from the captured media list and draws it as a media page, passing the captured
 * callback along. Tracing wraps the work when it is enabled.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.gallery.GalleryMedia;

public final class ImageCarouselLambda implements Function4 {
    public final List list;
    public final Function1 oldContent;

    public ImageCarouselLambda(List list, Function1 oldContent) {
        this.list = list;
        this.oldContent = oldContent;
    }

    @Override
    public final Object invoke(Object receiver, Object indexObject, Object composerObject, Object flagsObject) {
        ImageCarouselScope HorizontalImageCarousel = (ImageCarouselScope) receiver;
        int index = (Integer) indexObject;
        Composer composer = (Composer) composerObject;
        int $dirty = (Integer) flagsObject;
        HorizontalImageCarousel.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(511652667, $dirty, -1, "st.babyli.babylist.feature.shop.productdetails.ProductDetailsMediaCarousel.<anonymous>.<anonymous> (ProductDetailsMediaCarousel.kt:68)");
        }
        // Whatever CollectionsKt.P returns for this index decides the branch, and a null result
        // draws nothing for the page.
        GalleryMedia media = (GalleryMedia) CollectionsKt.P(index, this.list);
        if (media == null) {
            // Each branch uses its own group key, so the composer keeps the two shapes apart when
            // a page switches between empty and filled.
            composer.startReplaceableGroup(-194275478);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-194275477);
            // Mask 112 keeps only the index's change bits from the incoming flags.
            MediaPagerComponents.MediaPage(media, index, false, null, this.oldContent, null, composer, ($dirty & 112) | 384, 40);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

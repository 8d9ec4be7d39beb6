/*
 * Composable content lambda with two variants chosen by kind: 0 renders an invite-guests overlay's
 * content inside a content-with-overlays container, and any other value renders a photo gallery
 * grid inside a scaffold. Each variant checks the Compose changed flags, wraps its body in trace
 * events while tracing is in progress, and builds the inner content with rememberComposableLambda
 * from the two captured objects.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsOverlay;
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class ContentLambda3 implements Function3 {
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * first and second are cast according to kind: an overlay and a consumer adapter for 0, and a
	 * Modifier and a gallery UI state for any other value.
	 */
	public ContentLambda3(int i, Object obj, Object obj2) {
		this.kind = i;
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		int i = this.kind;
		Object obj4 = this.second;
		Object obj5 = this.first;
		switch(i) {
			case 0:
				RowScope rowScope = (RowScope)obj;
				Composer composer = (Composer)obj2;
				int intValue = ((Integer)obj3).intValue();
				// getClass on the scope serves only to throw NullPointerException if the scope is
				// null.
				rowScope.getClass();
				// shouldExecute receives whether (flags & 17) != 16 and bit 0 of the flags; for
				// flags 16 these are false and 0, so the composer may skip, and the else branch
				// then calls skipToGroupEnd; flags 17 or 0 run the body.
				if(composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1212973055, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsOverlay.Content.<anonymous> (InviteGuestsOverlay.kt:34)");
					}
					// rememberComposableLambda keeps one lambda instance for this call site across
					// recompositions and updates it with the newly built content object.
					ContentWithOverlaysKt.ContentWithOverlays(
						null,
						null,
						ComposableLambdaKt.rememberComposableLambda(-1899511380, true, new InviteGuestsContent((InviteGuestsOverlay)obj5, (ContentWithOverlaysKt.ConsumerAdapter)obj4), composer, 54),
						composer,
						384
					);
					// traceEventEnd is called only when tracing is in progress, which matches the
					// traceEventStart call above.
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			default:
				FloatSource floatSource = (FloatSource)obj;
				Composer composer2 = (Composer)obj2;
				int intValue2 = ((Integer)obj3).intValue();
				floatSource.getClass();
				if(composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-766635676, intValue2, -1, "st.babyli.babylist.feature.photogallery.PhotoGalleryUi.<anonymous> (PhotoGalleryUi.kt:91)");
					}
					PhotoGalleryScaffold.Scaffold(
						null,
						null,
						ComposableLambdaKt.rememberComposableLambda(150325050, true, new PhotoGalleryGrid((Modifier)obj5, (PhotoGalleryScreen.PhotoGalleryUiState)obj4), composer2, 54),
						composer2,
						3072,
						7
					);
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
		}
	}
}

/*
 * Restart lambda that re-invokes the gallery filters list composable with a captured modifier,
 * state and dismiss callback when recomposition calls it. The incoming changed argument is only
 * checked for null.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class PhotoGalleryLambda2 implements Function2 {
   public final Modifier galleryViewModel;
   public final PhotoGalleryScreen.State galleryState;
   public final Function1 onDismiss;

   public PhotoGalleryLambda2(Modifier galleryViewModel, PhotoGalleryScreen.State galleryState, Function1 onDismiss, int changed) {
      this.galleryViewModel = galleryViewModel;
      this.galleryState = galleryState;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Fixed flags derived from 1 are passed instead of the incoming value, so each restart sends
      // the same changed word to the filters list.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      st.babyli.babylist.feature.photogallery.PhotoGalleryUiKt.FiltersList(this.galleryViewModel, this.galleryState, this.onDismiss, composer, changedFlags);
      return Unit.INSTANCE;
   }
}

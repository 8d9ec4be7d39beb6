/*
 * Draws one gallery image from store.state and keeps the last image shown in three MutableStates.
 * A Success stores the image, the URL and the selection, then shows BoxedImage. While the state is
 * Loading or Empty, the stored image is reused if both the URL and the selection match. Otherwise
 * a box with a HeartPlaceholder icon is shown. Any other state throws.
 */
package unnamed

import androidx.compose.runtime.MutableState
import st.babyli.babylist.feature.photogallery.BoxedImage
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen
import androidx.compose.runtime.Composer

class GalleryImageLambda(
    val imageUrl: String,
    val selection: PhotoGalleryScreen.Mode,
    val urlState: MutableState<String?>,
    val bitmapState: MutableState<LoadedImage?>,
    val selectionState: MutableState<PhotoGalleryScreen.Mode?>,
) : Function3<UiStateProvider, Composer, Int, Unit> {
    override operator fun invoke(store: UiStateProvider, composer: Composer, changed: Int) {
        if (rw3.d()) {
            rw3.f(
                "st.babyli.babylist.feature.photogallery.GalleryImage.<anonymous>.<anonymous> (PhotoGalleryUi.kt:301)",
                1823005417, changed, -1
            )
        }
        val state = store.state
        // Only Success gets past this check; a state that is not Loading, Empty or Success throws
        // through ComposeErrors.noWhenBranch.
        if (state !is ImageLoadState.Loading && state !is ImageLoadState.Empty) {
            if (state !is ImageLoadState.Success) {
                throw ComposeErrors.noWhenBranch(-438449309, composer)
            }
            // Each N key opened on a path is closed by a matching G before the path ends, and the
            // distinct keys keep the branches' groups apart.
            composer.N(-706023839)
            // Writing these states lets a later reload compare against them: after a Success for
            // URL A in mode M, a Loading for A and M still draws that image.
            bitmapState.value = store.createStore()
            urlState.value = imageUrl
            selectionState.value = selection
            BoxedImage(store.createStore(), composer, 8)
            composer.G()
        } else {
            composer.N(-706955420)
            // Keep showing the last loaded image for the same url and selection while reloading
            if (imageUrl == urlState.value && bitmapState.value != null && selection == selectionState.value) {
                composer.N(-706504029)
                val image = bitmapState.value
                // The state is read again here; a null result opens and closes an empty group.
                if (image == null) {
                    composer.N(-706504030)
                    composer.G()
                } else {
                    composer.N(-706504029)
                    BoxedImage(image, composer, 8)
                    composer.G()
                }
                composer.G()
            } else {
                // This branch is reached when the URL or the selection differs or no image is
                // stored. It opens a node with the same sequence as AlertDialogContentLambda.
                composer.N(-706443765)
                val companion = b9b.a.a
                val modifier = td1.d(rlf.d(companion, 1.0f), f48.d.d.a, rhd.a)
                val measurePolicy = fu1.d(pj.a.a, false)
                // The key hash here comes from utb.b(composer).hashCode() and is always written
                // through xch.f, with no y() comparison.
                val compositeKeyHash = utb.b(composer).hashCode()
                val localMap = composer.o()
                val materialized = kw3.c(composer, modifier)
                val constructor = ew3.a.b_4
                if (composer.k() == null) {
                    utb.d()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.g()) {
                    composer.E(constructor)
                } else {
                    composer.p()
                }
                xch.f(composer, measurePolicy, ew3.a.f_3)
                xch.f(composer, localMap, ew3.a.e_3)
                xch.f(composer, compositeKeyHash, ew3.a.g)
                xch.e(composer, ew3.a.h)
                xch.f(composer, materialized, ew3.a.d_3)
                // The icon modifier comes from lu1.a_5.a applied to pj.a.e.
                val iconModifier = lu1.a_5.a(companion, pj.a.e)
                AppIcons.HeartPlaceholder(iconModifier, 0L, null, composer, 0)
                // t() closes the node opened by C(), and G() closes the -706443765 group.
                composer.t()
                composer.G()
            }
            // This closes the -706955420 group opened by the Loading/Empty branch.
            composer.G()
        }
        if (rw3.d()) {
            rw3.e()
        }
    }
}

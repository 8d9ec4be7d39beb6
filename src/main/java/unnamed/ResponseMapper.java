/*
 * Function1 whose kind chooses one of four mappings. Kind 0 turns a cart-items response into a
 * BabylistCart, kind 1 ignores an Integer and returns an empty list, kind 2 collects a photo
 * gallery's URLs for its filter, and any other kind accepts a DrawScope2 and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.api.model.ApiBabylistCart;
import st.babyli.babylist.api.response.BabylistCartItemsResponse;
import st.babyli.babylist.model.cart.BabylistCart;
import st.babyli.babylist.model.registry.GalleryPhoto;
import st.babyli.babylist.model.registry.PhotoGallery;

public final class ResponseMapper implements Function1 {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BabylistCartItemsResponse babylistCartItemsResponse = (BabylistCartItemsResponse) obj;
                BabylistCart babylistCart = null;
                // A null response, a null cart or a null mapped cart all lead to the Logger4.error
                // call instead of a cart.
                ApiBabylistCart cart = babylistCartItemsResponse != null ? babylistCartItemsResponse.getCart() : null;
                BabylistCart babylistCart2 = cart != null ? CartMapper.toBabylistCart(cart) : null;
                if (babylistCart2 != null) {
                    babylistCart = babylistCart2;
                } else {
                    Logger4.error("Required value was null.");
                }
                return babylistCart;
            case 1:
                ((Integer) obj).intValue();
                return EmptyList.INSTANCE;
            case 2:
                PhotoGallery photoGallery = (PhotoGallery) obj;
                // Null check on the gallery before its photos are read.
                photoGallery.getClass();
                Iterable<GalleryPhoto> iterable = (Iterable) photoGallery.getPhotos();
                ArrayList arrayList = new ArrayList();
                for (GalleryPhoto galleryPhoto : iterable) {
                    // The gallery's filter is the map key, and photos with no URL under that key
                    // are skipped, so the list can be shorter than the photos or empty.
                    String str = (String) galleryPhoto.getUrls().get(photoGallery.getFilter());
                    if (str != null) {
                        arrayList.add(str);
                    }
                }
                return arrayList;
            default:
                ((DrawScope2) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}

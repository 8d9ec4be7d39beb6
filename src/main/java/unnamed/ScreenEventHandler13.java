/*
 * A one-argument event handler that dispatches on kind. Kind 0 handles crop screen events for a
 * CropPhotoPresenter, kind 1 forwards a selected photo index to a gallery state's event sink, and
 * any other value applies a title string to a TypedValueSetter. On choose, the crop path crops the
 * image, saves the bitmap and sends at most one result through the presenter's navigator, logging
 * each failure along the way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.addphoto.CropPhotoPresenter;
import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;

public final class ScreenEventHandler13 implements Function1 {

    public final int kind;
    /**
     * Its type depends on kind: CropPhotoPresenter, PhotoGalleryUiState or a trimmed title String.
     */
    public final Object owner;

    public ScreenEventHandler13(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                CropPhotoPresenter cropPhotoPresenter = (CropPhotoPresenter) owner;
                CropPhotoScreen.CropPhotoEvent event = (CropPhotoScreen.CropPhotoEvent) p1;
                event.getClass();
                ResultNavigator navigator = cropPhotoPresenter.navigator;
                // Cancel sends a Cancel result at once; any event other than cancel or choose
                // reaches Unreachable.fail.
                if (event.equals(CropPhotoScreen.CropPhotoEvent.OnCancel.INSTANCE)) {
                    navigator.sendResult(CropPhotoScreen.CropPhotoResult.Cancel.INSTANCE);
                    return Unit.INSTANCE;
                } else if (!event.equals(CropPhotoScreen.CropPhotoEvent.OnChoose.INSTANCE)) {
                    Unreachable.fail();
                    return null;
                } else {
                    Object result;
                    ImageCropHolder imageCropHolder = cropPhotoPresenter.photoState;
                    // A throwable from getCroppedBitmap is kept as a Result.Failure instead of
                    // propagating; a missing imageCrop yields null and leads to the "Failed to
                    // crop image" error below.
                    try {
                        Result.Companion companion = Result.Companion;
                        ImageCropper imageCrop = imageCropHolder.imageCrop;
                        result = imageCrop != null ? imageCrop.getCroppedBitmap() : null;
                    } catch (Throwable cause) {
                        Result.Companion companion2 = Result.Companion;
                        result = new Result.Failure(cause);
                    }
                    // A non-null throwable from Result.a is logged with tag ImageCropHelper before
                    // the bitmap is taken only from a non-failure result.
                    Throwable exception = Result.a(result);
                    if (exception != null) {
                        Logger5.Companion companion3 = Logger5.forest;
                        companion3.setTag("ImageCropHelper");
                        companion3.d(exception);
                    }
                    Bitmap value2 = result instanceof Result.Failure ? null : (Bitmap) result;
                    if (value2 != null) {
                        // A failed save sends an Error with its throwable; a successful save with
                        // a File sends Success with that file's Uri, and a null File sends
                        // nothing.
                        Object result2 = cropPhotoPresenter.bitmapLoader.save(value2);
                        Throwable exception2 = Result.a(result2);
                        if (exception2 != null) {
                            Logger5.Companion companion4 = Logger5.forest;
                            companion4.d(exception2);
                            navigator.sendResult(new CropPhotoScreen.CropPhotoResult.Error(exception2));
                        }
                        Object obj = result2 instanceof Result.Failure ? null : result2;
                        File file = (File) obj;
                        if (file != null) {
                            navigator.sendResult(new CropPhotoScreen.CropPhotoResult.Success(Uri.fromFile(file)));
                        }
                    } else {
                        // Both a failed crop and a null bitmap end here with an Error result.
                        Throwable exception3 = new IllegalStateException("Failed to crop image");
                        Logger5.Companion companion5 = Logger5.forest;
                        companion5.d(exception3);
                        navigator.sendResult(new CropPhotoScreen.CropPhotoResult.Error(exception3));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PhotoGalleryScreen.PhotoGalleryUiState uiState = (PhotoGalleryScreen.PhotoGalleryUiState) owner;
                // Here p1 is the photo index, wrapped in an OnPhotoSelected event.
                uiState.eventSink.invoke(new PhotoGalleryScreen.PhotoGalleryScreenEvent.OnPhotoSelected(((Integer) p1).intValue()));
                return Unit.INSTANCE;
            }
            default: {
                String trimmedTitle = (String) owner;
                ScreenEventHandler8.applyTitle((TypedValueSetter) p1, trimmedTitle);
                return Unit.INSTANCE;
            }
        }
    }
}

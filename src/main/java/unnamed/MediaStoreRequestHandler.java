package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreRequestHandler extends ContentStreamRequestHandler {
    public static final String[] PROJECTION = {"orientation"};

    public MediaStoreRequestHandler(Context context) {
        super(context);
    }

    @Override
    public final boolean canHandle(Request data) {
        Uri uri = data.uri;
        // Accepts only the content scheme with the media authority.
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    @Override
    public final RequestHandler.Result load(Request data, int networkPolicy) {
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = data.uri;
            Uri uri2 = data.uri;
            int orientation = 0;
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, PROJECTION, null, null, null);
                // Only the first row is read, so an empty or null cursor leaves the orientation at
                // 0.
                if (cursor != null && cursor.moveToFirst()) {
                    orientation = cursor.getInt(0);
                }
            } catch (RuntimeException unused) {
                // The orientation is optional; it stays 0 when it can't be read.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            String type = contentResolver.getType(uri);
            // A null MIME type counts as an image.
            boolean isVideo = type != null && type.startsWith("video/");
            if (data.hasSize()) {
                int targetWidth = data.targetWidth;
                int targetHeight = data.targetHeight;
                // Sizes map to kinds as follows: up to 96x96 is micro, otherwise up to 512x384 is
                // mini, and anything larger is full-screen. So 200x300 is mini, and 600x100 is
                // full-screen because its width exceeds 512.
                boolean micro = targetWidth <= 96 && targetHeight <= 96;
                boolean mini = !micro && targetWidth <= 512 && targetHeight <= 384;
                int androidKind = micro ? MediaStore.Images.Thumbnails.MICRO_KIND
                        : mini ? MediaStore.Images.Thumbnails.MINI_KIND : MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
                // Large image requests skip thumbnails and stream the content, while large video
                // requests still go on to request a thumbnail.
                if (!isVideo && !micro && !mini) {
                    Source source = StreamSources.source(contentResolver.openInputStream(uri2));
                    return new RequestHandler.Result(null, source, 2, orientation);
                }
                // parseId reads the trailing numeric id. A URI without one throws, and the outer
                // catch rethrows it.
                long parseId = ContentUris.parseId(uri);
                BitmapFactory.Options options = RequestHandler.createBitmapOptions(data);
                options.inJustDecodeBounds = true;
                // The -1 bounds are reached only by videos with a full-screen-sized target.
                int maxWidth = micro ? 96 : mini ? 512 : -1;
                int maxHeight = micro ? 96 : mini ? 384 : -1;
                RequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight, maxWidth, maxHeight, options, data);
                Bitmap thumbnail;
                if (isVideo) {
                    // Videos use the mini kind in place of the full-screen kind.
                    thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, parseId,
                            micro || mini ? androidKind : MediaStore.Video.Thumbnails.MINI_KIND, options);
                } else {
                    thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, parseId, androidKind, options);
                }
                // A null thumbnail falls through to streaming the content below.
                if (thumbnail != null) {
                    return new RequestHandler.Result(thumbnail, null, 2, orientation);
                }
            }
            Source source = StreamSources.source(contentResolver.openInputStream(uri2));
            return new RequestHandler.Result(null, source, 2, orientation);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, reaches the caller unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream APIs without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

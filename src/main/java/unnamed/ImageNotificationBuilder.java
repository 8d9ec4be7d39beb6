/*
 * Builds a notification whose style depends on whether a bitmap can be downloaded and decoded from
 * imageUrl. On success it uses a big-picture style with the bitmap as its icon and also as the
 * large icon, with fallbackText as the summary. With no URL, a bad URL, an I/O error or
 * undecodable data, it uses a big-text style showing fallbackText instead. Either style is applied
 * before the superclass builds the notification. The download is synchronous, so build blocks the
 * calling thread until the connection and decoding finish.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class ImageNotificationBuilder extends NotificationBuilder {

    public String imageUrl;
    public boolean showLargeImage;
    public String fallbackText;
    public int priority;
    public final Context context;

    public ImageNotificationBuilder(final Context context, final String chanelId) {
        super(context, chanelId);
        this.context = context;
    }

    @Override
    public final Notification build() {
        Bitmap image = null;
        NotificationStyle style = null;
        if (imageUrl != null) {
            try {
                final URL url = new URL(imageUrl);
                // The connection is wrapped by Firebase Performance instrumentation so the request
                // is measured before it is opened.
                final URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream even if decoding throws.
                try (final InputStream input = connection.getInputStream()) {
                    image = BitmapFactory.decodeStream(input);
                }
                // decodeStream returns null for data it cannot decode, so this path logs and falls
                // through to the text style below.
                if (image == null) {
                    NumberUtils.log("IterableNotification", "Notification image could not be loaded from url: " + imageUrl);
                } else {
                    final BigPictureStyle pictureStyle = new BigPictureStyle();
                    final Bitmap fullImage = image;
                    IconCompat icon = new IconCompat(1);
                    icon.mObj1 = fullImage;
                    pictureStyle.largeIcon = icon;
                    pictureStyle.bigLargeIcon = null;
                    pictureStyle.bigLargeIconSet = true;
                    pictureStyle.summaryText = toText(fallbackText);
                    pictureStyle.summaryTextSet = true;
                    applyLargeIcon(image);
                    style = pictureStyle;
                }
            } catch (final MalformedURLException exception) {
                NumberUtils.log("IterableNotification", exception.toString());
            } catch (final IOException exception2) {
                NumberUtils.log("IterableNotification", exception2.toString());
            }
        }
        // Reached with a null style whenever no image style was produced, so the notification
        // always gets some style.
        if (style == null) {
            final BigTextStyle description = new BigTextStyle();
            description.text = toText(fallbackText);
            style = description;
        }
        applyStyle(style);
        return super.build();
    }
}

/*
 * Wraps content-insertion data (a content URI, a clip description and an optional link URI) behind
 * one interface, so callers use the same calls on every API level. From API 25 the constructor
 * delegates to the platform InputContentInfo; below that, BaseImpl only stores the three values.
 * The platform object is reachable only through getInputContentInfo, which returns null on the
 * base path, and requestPermission does work only on the platform path.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    /**
     * Chosen once at construction and never replaced.
     */
    public final InputContentInfoImpl mImpl;

    public static final class Api25Impl implements InputContentInfoImpl {
        /**
         * The platform object, either built by this class or cast from one passed in.
         */
        public final InputContentInfo mObject;

        public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final Object getInputContentInfo() {
            return this.mObject;
        }

        @Override
        public final Uri getContentUri() {
            return this.mObject.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.mObject.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.mObject.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mObject.getDescription();
        }

        /**
         * Wraps an existing platform object; the cast throws ClassCastException if it is not an
         * InputContentInfo.
         */
        public Api25Impl(Object inputContentInfo) {
            this.mObject = (InputContentInfo) inputContentInfo;
        }
    }

    public static final class BaseImpl implements InputContentInfoImpl {
        public final Uri mContentUri;
        public final ClipDescription mDescription;
        public final Uri mLinkUri;

        public BaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.mContentUri = contentUri;
            this.mDescription = description;
            this.mLinkUri = linkUri;
        }

        @Override
        public final Object getInputContentInfo() {
            // There is no platform object below API 25, so callers must handle null here.
            return null;
        }

        @Override
        public final Uri getContentUri() {
            return this.mContentUri;
        }

        /**
         * No-op, because there is no platform object to ask.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return this.mLinkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mDescription;
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getInputContentInfo();

        void requestPermission();
    }

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The platform InputContentInfo class exists only from API 25, so the check keeps older
        // devices on the plain stored-values path.
        if (Build.VERSION.SDK_INT >= 25) {
            this.mImpl = new Api25Impl(contentUri, description, linkUri);
        } else {
            this.mImpl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Lets a caller wrap a platform object it already has, through Api25Impl(Object).
     */
    public InputContentInfoCompat(Api25Impl impl) {
        this.mImpl = impl;
    }
}

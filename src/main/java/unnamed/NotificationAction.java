package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

// Notification action with its icon, title, intent, extras and remote inputs
public final class NotificationAction {
    @Nullable
    public IconCompat icon;
    public boolean showsUserInterface = true;
    public final Bundle extras;
    @Nullable
    public final NotificationRemoteInput[] remoteInputs;
    @Deprecated
    public int iconResId;
    @Nullable
    public final PendingIntent actionIntent;
    @Nullable
    public final CharSequence title;
    public final boolean allowGeneratedReplies;

    public NotificationAction(@Nullable IconCompat icon, @Nullable CharSequence title,
                       @Nullable PendingIntent intent, Bundle extras,
                       @Nullable NotificationRemoteInput[] remoteInputs,
                       boolean allowGeneratedReplies, boolean showsUserInterface) {
        this.icon = icon;
        if (icon != null && icon.e() == 2) {
            iconResId = icon.d();
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = intent;
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.showsUserInterface = showsUserInterface;
    }

    public static final class Builder {
        public boolean allowGeneratedReplies;
        public boolean showsUserInterface;
        public final IconCompat icon;
        public final CharSequence title;
        public final PendingIntent actionIntent;
        public final Bundle extras;
        public ArrayList<NotificationRemoteInput> remoteInputs;

        public Builder(@Nullable IconCompat icon,
                @Nullable CharSequence title,
                @Nullable PendingIntent intent, Bundle extras) {
            this.allowGeneratedReplies = true;
            this.showsUserInterface = true;
            this.icon = icon;
            this.title = NotificationBuilder.limitCharSequenceLength(title);
            this.actionIntent = intent;
            this.extras = extras;
            this.remoteInputs = null;
            this.allowGeneratedReplies = true;
            this.showsUserInterface = true;
        }

        @NonNull
        public NotificationAction build() {
            ArrayList<NotificationRemoteInput> allInputs = new ArrayList();
            ArrayList<NotificationRemoteInput> directInputs = new ArrayList();


            NotificationRemoteInput[] remoteInputArray = null;
            if (remoteInputs != null) {
                for (NotificationRemoteInput r : remoteInputs) {
                    directInputs.add(r);
                }
            }

            if (!allInputs.isEmpty()) {
                remoteInputArray = (NotificationRemoteInput[]) allInputs.toArray(
                        new NotificationRemoteInput[allInputs.size()]);
            }
            NotificationRemoteInput[] directInputArray = null;
            if (!directInputs.isEmpty()) {
                directInputArray = (NotificationRemoteInput[]) directInputs.toArray(
                        new NotificationRemoteInput[directInputs.size()]);
            }
            return new NotificationAction(
                    icon, title, actionIntent,
                    extras,
                    directInputArray,
                    allowGeneratedReplies, showsUserInterface);
        }
    }
}

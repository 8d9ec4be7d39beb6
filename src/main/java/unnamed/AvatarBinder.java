package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import zendesk.classic.messaging.ui.AvatarView;

public final class AvatarBinder {
    public final ImageLoader imageLoader;

    public AvatarBinder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public final void bindAvatar(HeaderBinding header, AvatarView avatarView) {
        String imageUrl = (String) header.imageUrl;
        Object avatarBackground = header.background;
        String avatarEmoji = (String) header.text;
        if (!StringUtil.hasLength(imageUrl)) {
            Integer imageRes = (Integer) header.imageRes;
            if (imageRes != null) {
                avatarView.setBackground(null);
                ImageView image = avatarView.a;
                image.setImageResource(imageRes);
                avatarView.b.setVisibility(8);
                image.setVisibility(0);
                return;
            }
            boolean hasEmoji = StringUtil.hasLength(avatarEmoji) && avatarEmoji.matches("");
            if (hasEmoji) {
                avatarView.setBackground(avatarView.a(avatarBackground));
                TextView emojiView = avatarView.b;
                emojiView.setText(avatarEmoji);
                emojiView.setVisibility(0);
                avatarView.a.setVisibility(8);
            } else {
                avatarView.setBackground(avatarView.a(avatarBackground));
                ImageView image = avatarView.a;
                image.setImageResource(R.drawable.avatar_binder);
                avatarView.b.setVisibility(8);
                image.setVisibility(0);
            }
        } else {
            int size = avatarView.c - avatarView.e;
            if (size > 0) {
                avatarView.setBackground(null);
                ImageView imageView = avatarView.a;
                imageView.setImageResource(R.color.avatar_binder);
                imageView.setVisibility(0);
                avatarView.b.setVisibility(8);
                RequestBuilder requestBuilder = this.imageLoader.load(imageUrl);
                ResizeOptions.Builder resize = requestBuilder.options;
                resize.resize(size, size);
                resize.centerCrop = true;
                int gravity = 17;
                resize.centerCropGravity = gravity;
                if (requestBuilder.placeholderResId == 0) {
                    if (requestBuilder.placeholderDrawable == null) {
                        requestBuilder.setPlaceholder = false;

                        int borderWidth = avatarView.f;
                        requestBuilder.transform(new AvatarTransform(avatarView.c, borderWidth, avatarView.e));
                        requestBuilder.into(imageView, null);
                    } else {
                        Logger4.error("Placeholder image already set.");
                    }
                } else {
                    Logger4.error("Placeholder resource already set.");
                }
            }
        }
    }
}

package unnamed;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final EditTextHelperImpl helper;

    public EmojiEditTextHelper(EditText editText) {
        this.helper = new EditTextHelperImpl(editText);
    }

    public static class HelperBase {
    }

    public static final class EditTextHelperImpl extends HelperBase {
        public final EditText editText;
        public final EditTextWatcher watcher;

        public EditTextHelperImpl(EditText editText) {
            this.editText = editText;
            this.watcher = new EditTextWatcher(editText);
            editText.addTextChangedListener(this.watcher);
            if (WatcherEditableFactory.instance == null) {
                synchronized (WatcherEditableFactory.lock) {
                    if (WatcherEditableFactory.instance == null) {
                        WatcherEditableFactory factory = new WatcherEditableFactory();
                        try {
                            WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                    WatcherEditableFactory.class.getClassLoader());
                        } catch (Throwable ignored) {
                            // the watcher class is optional
                        }
                        WatcherEditableFactory.instance = factory;
                    }
                }
            }
            editText.setEditableFactory(WatcherEditableFactory.instance);
        }
    }
}

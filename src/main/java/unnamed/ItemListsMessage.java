package unnamed;

import java.util.List;

public final class ItemListsMessage extends d5j implements s7j {

    private static final ItemListsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message runtime.
    private int zzd;
    private boolean zzh;
    private o5j zzg;
    private o5j zzf;
    private int zze;
    private boolean zzi;

    static {
        ItemListsMessage itemListsMessage = new ItemListsMessage();
        DEFAULT_INSTANCE = itemListsMessage;
        d5j.n(ItemListsMessage.class, itemListsMessage);
    }

    public ItemListsMessage() {
        h8j emptyList = h8j.e;
        this.zzg = emptyList;
        this.zzf = emptyList;
    }

    public static void setEntry(ItemListsMessage message, int index, EntryMessage messageType) {
        o5j entries = message.zzg;
        if (!entries.zzc()) {
            int size = entries.size();
            message.zzg = entries.zzd(size + size);
        }
        message.zzg.set(index, messageType);
    }

    public static void setSetting(ItemListsMessage message, int index, SettingsMessage messageType) {
        o5j settings = message.zzf;
        if (!settings.zzc()) {
            int size = settings.size();
            message.zzf = settings.zzd(size + size);
        }
        message.zzf.set(index, messageType);
    }

    public final boolean hasFlag() {
        return (this.zzd & 1) != 0;
    }

    @Override
    public final Object q(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] infoFields = new Object[]{"", "", "", SettingsMessage.class, "", EntryMessage.class, "", ""};
                return new j8j(DEFAULT_INSTANCE, "", infoFields);
            case 3:
                return new ItemListsMessage();
            case 4:
                return new ItemListsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getFlags() {
        return this.zze;
    }

    public final int getEntryCount() {
        return this.zzg.size();
    }

    public final int getSettingCount() {
        return this.zzf.size();
    }

    public final EntryMessage getEntry(int index) {
        return (EntryMessage) this.zzg.get(index);
    }

    public final SettingsMessage getSetting(int index) {
        return (SettingsMessage) this.zzf.get(index);
    }

    public final List getEntryList() {
        return this.zzg;
    }

    public final List getSettingList() {
        return this.zzf;
    }
}

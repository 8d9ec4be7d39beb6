/*
 * Wraps one boolean entry of the owner's SharedPreferences with an in-memory copy. getValue reads
 * storage on its first call and afterwards returns the cached field. setValue writes through with
 * apply and then updates that field.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public final PreferencesHost owner;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferencesHost owner, String key, boolean defaultValue) {
        this.owner = owner;
        StringChecks.validate(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.owner.getPreferences().edit();
        editor.putBoolean(this.key, value);
        // apply queues the disk write asynchronously, so this call does not block on storage.
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        // Reads the stored value only on first access
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}

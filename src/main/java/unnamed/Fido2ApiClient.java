/*
 * When the class loads, builds one shared f30 named "Fido.FIDO2_API" from a new b9j and a fresh
 * f30.g key. The constructor only forwards its arguments to m28.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

public final class Fido2ApiClient extends m28<f30.d.c> {
    public static final f30 k;

    static {
        f30.g clientKey = new f30.g<>();
        k = new f30<>("Fido.FIDO2_API", new b9j(), clientKey);
    }

    public Fido2ApiClient(Context context, HiddenActivity hiddenActivity, f30 api, f30.d options, m28.a settings) {
        super(context, hiddenActivity, api, options, settings);
    }
}

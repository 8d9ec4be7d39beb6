/*
 * Wraps an AutofillId in a plain Object field and converts it back through AutofillIdHelper on
 * each autofillId() call.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillIdHolder {

    public final Object value;

    public final AutofillId autofillId() {
        return AutofillIdHelper.toAutofillId(this.value);
    }

    public AutofillIdHolder(AutofillId autofillId) {
        this.value = autofillId;
    }
}

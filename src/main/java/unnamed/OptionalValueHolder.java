/*
 * Pairs a reassignable payload with a final flag recording whether it started non-null.
 */
package unnamed;

import retrofit2.http.Body;

public final class OptionalValueHolder {
    public final boolean hasValue;
    public Payload value;

    public OptionalValueHolder(Payload value) {
        this.hasValue = value != null;
        this.value = value;
    }
}

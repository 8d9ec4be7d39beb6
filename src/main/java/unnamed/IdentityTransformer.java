/*
 * A Transformer that returns the given payload object itself, unchanged.
 */
package unnamed;

import retrofit2.http.Body;

public final class IdentityTransformer implements Transformer {

    @Override
    public final Payload transform(Payload payload) {
        return payload;
    }
}

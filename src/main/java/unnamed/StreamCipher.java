/*
 * Contract with update taking input and output arrays, and doFinal returning bytes or throwing
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface StreamCipher {
    void update(byte[] input, byte[] output);

    byte[] doFinal(byte[] input) throws GeneralSecurityException;
}

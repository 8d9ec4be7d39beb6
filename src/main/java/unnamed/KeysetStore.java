/*
 * Contract for a source of keysets keyed by a string: getKeyset returns a KeysetHandle and may
 * raise the key-store, algorithm, key, padding and cipher exceptions it declares, while hasKey
 * reports presence as a boolean.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface KeysetStore {
    KeysetHandle getKeyset(String str) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;
    boolean hasKey(String str);
}

/*
 * Authenticated cipher that puts a random 24-byte nonce in front of each sealed message and reads
 * it back on decryption. The sealing itself is delegated to the key-holding ByteArrayReader.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class XChaChaAead implements AeadCipher {
   public final ByteArrayReader cipher;

   public XChaChaAead(byte[] key) {
      this.cipher = new ByteArrayReader(key);
   }

   @Override
   public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
      // The output is the plaintext length plus 40: 24 bytes for the nonce and 16 for what
      // encryptInto adds beyond the plaintext.
      ByteBuffer buffer = ByteBuffer.allocate(plaintext.length + 40);
      // A fresh 24-byte nonce is written in front of the sealed data
      byte[] nonce = SecureRandomUtil.randomBytes(24);
      buffer.put(nonce);
      this.cipher.encryptInto(buffer, nonce, plaintext, associatedData);
      return buffer.array();
   }

   @Override
   public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
      // Input shorter than 40 bytes cannot hold the nonce and those 16 bytes; a 39-byte input, for
      // example, is rejected.
      if (ciphertext.length >= 40) {
         byte[] nonce = Arrays.copyOf(ciphertext, 24);
         // The view starts after the nonce and covers the rest of the input.
         ByteBuffer buffer = ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24);
         return this.cipher.decryptFrom(buffer, nonce, associatedData);
      }

      Validation.fail("ciphertext too short");
      // This null is returned only if fail returns instead of throwing.
      return null;
   }
}

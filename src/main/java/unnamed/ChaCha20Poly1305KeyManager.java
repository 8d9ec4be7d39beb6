/*
 * Describes the ChaCha20-Poly1305 key type to the primitive registry: its type URL, symmetric key
 * material, a key factory, and how keys are parsed and checked. validateKey first checks the key's
 * version. It then fails for any key whose value is not exactly 32 bytes, the length the factory
 * generates.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends PrimitiveRegistry {
   @Override
   public final String getTypeUrl() {
      return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
   }

   @Override
   public final PrimitiveRegistry.KeyFactory<ChaCha20Poly1305KeyFormat, VersionedKeyValue> getKeyFactory() {
      // Each call builds a new factory.
      return new ChaCha20Poly1305KeyFactory(ChaCha20Poly1305KeyFormat.class);
   }

   @Override
   public final KeyMaterial.Type getKeyMaterialType() {
      return KeyMaterial.Type.SYMMETRIC;
   }

   @Override
   public final SourceValue parseKey(CodedInputStream byteString) throws InvalidProtocolBuffer {
      return VersionedKeyValue.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
   }

   @Override
   public final void validateKey(SourceValue keyProto) throws GeneralSecurityException {
      VersionedKeyValue key = (VersionedKeyValue)keyProto;
      KeyValidation.validateVersion(key.getVersion());
      // A key of 16 or 33 bytes fails here even when its version passes.
      if (key.getKeyValue().size() != 32) {
         Errors.fail("invalid ChaCha20Poly1305Key: incorrect key length");
      }

   }

   public ChaCha20Poly1305KeyManager(Class cls, KeyPrimitiveFactory[] factories) {
      super(cls, factories);
   }
}

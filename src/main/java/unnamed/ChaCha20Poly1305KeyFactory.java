/*
 * Creates new ChaCha20-Poly1305 key records and lists the named key templates for them. createKey
 * ignores the format it is given and builds a versioned key whose value is 32 fresh random bytes.
 * getKeyTemplates offers two templates that share the default format and differ only in output
 * variant. parseKeyFormat reads a format message from bytes without extensions, and format
 * validation accepts every format.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ChaCha20Poly1305KeyFactory extends PrimitiveRegistry.KeyFactory {
   @Override
   public final SourceValue createKey(SourceValue format) {
      byte[] keyBytes;
      ProtoMessage.GeneratedMessageLiteBuilder keyBuilder = VersionedKeyValue.newBuilder();
      // ensureMutable is called before each setter so that the builder's message instance can be
      // changed.
      keyBuilder.ensureMutable();
      VersionedKeyValue.clearVersion((VersionedKeyValue)keyBuilder.messageInstance);
      // 32 bytes is the exact length that the key manager's validateKey accepts.
      keyBytes = SecureRandomUtil.randomBytes(32);
      CodedInputStream.Buffer keyValue = CodedInputStream.newInstance(keyBytes, 0, keyBytes.length);
      keyBuilder.ensureMutable();
      VersionedKeyValue.setKeyValue((VersionedKeyValue)keyBuilder.messageInstance, keyValue);

      return (VersionedKeyValue)keyBuilder.build();
   }

   @Override
   public final Map<String, PrimitiveRegistry.KeyFactory.KeyTemplateEntry<ChaCha20Poly1305KeyFormat>> getKeyTemplates() {
      HashMap result = new HashMap();
      result.put("CHACHA20_POLY1305", new PrimitiveRegistry.KeyFactory.KeyTemplateEntry<>(ChaCha20Poly1305KeyFormat.defaultInstance(), KeyTemplateInfo.Variant.TINK));
      result.put("CHACHA20_POLY1305_RAW", new PrimitiveRegistry.KeyFactory.KeyTemplateEntry<>(ChaCha20Poly1305KeyFormat.defaultInstance(), KeyTemplateInfo.Variant.RAW));
      // Callers get a read-only view, so any attempt to change the templates throws.
      return Collections.unmodifiableMap((Map)result);
   }

   @Override
   public final SourceValue parseKeyFormat(CodedInputStream byteString) throws InvalidProtocolBuffer {
      return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
   }

   @Override
   public final void validateKeyFormat(SourceValue format) {
   }

   public ChaCha20Poly1305KeyFactory(Class formatClass) {
      super(formatClass);
   }
}

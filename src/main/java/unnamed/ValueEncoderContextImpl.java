/*
 * Lets a value encoder write exactly one value for the current field into the parent protobuf
 * encoder, using this context's field descriptor and inline flag; a second write throws
 * EncodingException.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {
  public final ProtobufEncoder parent;

  /**
   * Set by the first write; every later write on this context throws.
   */
  public boolean valueEncoded;

  public boolean inline;

  /**
   * Passed to the parent together with inline on each write.
   */
  public FieldDescriptor fieldDescriptor;

  public ValueEncoderContextImpl(ProtobufEncoder protobufEncoder) {
    this.valueEncoded = false;
    this.inline = false;
    this.parent = protobufEncoder;
  }

  @Override
  public final ValueEncoderContext writeString(String string) throws IOException {
    if (!this.valueEncoded) {
      this.valueEncoded = true;
      this.parent.writeObject(this.fieldDescriptor, string, this.inline);
    } else {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    return this;
  }

  @Override
  public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
    if (!this.valueEncoded) {
      this.valueEncoded = true;
      // Booleans are written as the ints 1 and 0.
      this.parent.writeInt(this.fieldDescriptor, value ? 1 : 0, this.inline);
    } else {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    return this;
  }
}

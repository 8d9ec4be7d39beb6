package unnamed;

import java.io.ByteArrayInputStream;

public class LiteralByteString extends ByteStringLeaf {
   public final byte[] bytes;

   public LiteralByteString(byte[] bytes) {
      this.hash = 0;
      bytes.getClass();
      this.bytes = bytes;
   }

   @Override
   public byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public byte internalByteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof ByteStringBase) {
            if (this.size() != ((ByteStringBase)other).size()) {
               return false;
            }

            if (this.size() == 0) {
               return true;
            }

            if (other instanceof LiteralByteString) {
               LiteralByteString otherString = (LiteralByteString)other;
               int thisHash = this.hash;
               int otherHash = otherString.hash;
               if (thisHash != 0 && otherHash != 0) {
                  if (thisHash != otherHash) {
                     return false;
                  }
               }

               int length = this.size();
               if (length <= otherString.size()) {
                  if (length <= otherString.size()) {
                     byte[] otherBytes = otherString.bytes;
                     int start = this.getOffsetIntoBytes();
                     int end = length + start;
                     int thisIndex = this.getOffsetIntoBytes();
                     int otherIndex = otherString.getOffsetIntoBytes();

                     while(thisIndex < end) {
                        if (this.bytes[thisIndex] != otherBytes[otherIndex]) {
                           return false;
                        }

                        ++thisIndex;
                        ++otherIndex;
                     }

                     return true;
                  }

                  IllegalArgumentErrors.throwIllegal(PriceTextFormatter.format(length, otherString.size(), "Ran off end of other: 0, ", ", "));
                  return false;
               }

               ClampStrategy.throwLengthTooLarge(length, this.size());
               return false;
            } else {
               return other.equals(this);
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int size() {
      return this.bytes.length;
   }

   @Override
   public void copyToInternal(byte[] target, int length) {
      System.arraycopy(this.bytes, 0, target, 0, length);
   }

   @Override
   public final int partialHash(int h, int length) {
      int offset = this.getOffsetIntoBytes();
      byte[] emptyBytes = Hashing.EMPTY_BYTE_ARRAY;

      for(int index = offset; index < offset + length; ++index) {
         int value = this.bytes[index];
         h = h * 31 + value;
      }

      return h;
   }

   @Override
   public final LiteralByteString substring(int beginIndex, int endIndex) {
      int length = ByteStringBase.checkRange(beginIndex, endIndex, this.size());
      if (length == 0) {
         return ByteStringBase.EMPTY;
      }

      int offset = this.getOffsetIntoBytes() + beginIndex;
      return new BoundedByteString(this.bytes, offset, length);
   }

   public int getOffsetIntoBytes() {
      return 0;
   }

   public final ByteArrayInputStream newInputStream() {
      int offset = this.getOffsetIntoBytes();
      int length = this.size();
      byte[] source = this.bytes;
      return new ByteArrayInputStream(source, offset, length);
   }
}

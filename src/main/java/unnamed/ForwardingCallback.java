/*
 * Implements xy8.a by ignoring the reader it receives and passing the stored smb source to the
 * wrapped callback.
 */
package unnamed;

public final class ForwardingCallback implements xy8.a {
   public final smb source;
   public final xy8.a callback;

   public ForwardingCallback(smb source, xy8.a callback) {
      this.source = source;
      this.callback = callback;
   }

   @Override
   public final void a(xy8 reader) {
      smb source = this.source;
      callback.a(source);
   }
}

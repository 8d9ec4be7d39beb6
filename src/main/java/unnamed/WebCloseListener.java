package unnamed;

public final class WebCloseListener implements ListenerRegistry.Callback {
   /**
    * The host's controller is released before the host itself is closed.
    */
   public static void disposeWeb(WebHost host) {
      host.controller().release();
      host.close();
   }

   @Override
   public void invoke(Object event) {
      // The event needs no handling here
   }
}

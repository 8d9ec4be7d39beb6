package unnamed;

public interface WorkEventListener {
   void onEvent(RegistryDiscountExplainerBottomSheet state);
}

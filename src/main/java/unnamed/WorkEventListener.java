package unnamed;

public interface WorkEventListener {
   void onEvent(ScreenStateHolder2 state);
}

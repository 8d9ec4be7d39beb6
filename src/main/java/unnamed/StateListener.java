package unnamed;

/** Receives state updates. */
public interface StateListener<StateT> {

  /**
   * Called with the new state.
   *
   * @param state the state info.
   */
  void onState(StateData state);
}

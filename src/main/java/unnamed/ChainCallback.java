/*
 * A callback interface with one change notification and one binding call that takes a holder, a
 * state and a session.
 */
package unnamed;

public interface ChainCallback {

  void onChanged(BitReader2 direction);

  void bindView(BindingHolder holder, SeekMapSource state, SessionHost.Session session);

}

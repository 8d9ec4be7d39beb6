/*
 * Told when support action modes start or finish; may supply the mode a window starts.
 */
package unnamed;

public interface ActionModeListener {
  void onSupportActionModeFinished(SupportActionMode mode);

  void onSupportActionModeStarted(SupportActionMode mode);

  SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}

package unnamed;

/**
 * The fragment component's injection of the registry's email preferences form
 * (RegistryEmailPreferencesFragment), which its Hilt base (BaseSettingsFragment) calls on attach.
 */
public interface RegistryEmailPreferencesFragmentInjector {
    void injectRegistryEmailPreferencesFragment(RegistryEmailPreferencesFragment fragment);
}

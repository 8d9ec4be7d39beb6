/*
 * Registrar in which each register call appends a fresh DefaultEntry to the scope's entries.
 */
package unnamed;

public final class ModuleRegistrar implements RegistrationBuilder.Registrar, Configurator {
    @Override
    public final void register(RegistrationBuilder.Scope context) {
        DefaultEntry module = new DefaultEntry();
        context.entries.add(module);
    }
}

/*
 * Default methods forward every my3 call unchanged to delegate(), so an implementer only supplies
 * delegate() and can override single methods to change their behaviour.
 */
package unnamed;

import java.util.Set;

public interface OptionsForwarder extends my3
{
    /**
     * Called again on every forwarded call rather than read once, so all calls reach whatever my3
     * it returns at that moment.
     */
    my3 delegate();
    
    @Override
    default void h(final gf2 target) {
        this.delegate().h(target);
    }
    
    @Override
    default boolean e(final my3.a<?> option) {
        return this.delegate().e(option);
    }
    
    @Override
    default <ValueT> ValueT b(final my3.a<ValueT> option, final ValueT valueT) {
        // The caller's fallback valueT is passed through as is with the option.
        return this.delegate().b(option, valueT);
    }
    
    @Override
    default <ValueT> ValueT d(final my3.a<ValueT> option) {
        return this.delegate().d(option);
    }
    
    @Override
    default Set<my3.b> a(final my3.a<?> option) {
        return this.delegate().a(option);
    }
    
    @Override
    default my3.b f(final my3.a<?> option) {
        return this.delegate().f(option);
    }
    
    @Override
    default Set<my3.a<?>> c() {
        return this.delegate().c();
    }
    
    @Override
    default <ValueT> ValueT g(final my3.a<ValueT> option, final my3.b status) {
        return this.delegate().g(option, status);
    }
}

/*
 * Serves two callbacks selected by kind, with four untyped fields whose meaning depends on that
 * kind. Kind 0 starts a login coroutine in the activity's lifecycle scope. Any other kind filters
 * the map's keys against two sets and the current state value, and returns them wrapped in a
 * FilteredState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.login.LoginActivity;

public final class LoginActionHandler implements Function1 {
    public final int kind;
    public final Object activity;
    public final Object email;
    public final Object password;
    public final Object token;

    /**
     * The arguments are stored by position only; the casts in invoke give them their types for
     * each kind.
     */
    public LoginActionHandler(Object list, Object state, Object onEvent, Object inputState, int i) {
        this.kind = i;
        this.activity = list;
        this.email = state;
        this.password = onEvent;
        this.token = inputState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.activity;
                String email = (String) this.email;
                String password = (String) this.password;
                // The field named token is passed to LoginCoroutine in the application position,
                // while the invoke argument supplies the token.
                String application = (String) this.token;
                String token = (String) obj;
                int i = LoginActivity.FLAG_NONE;
                // The coroutine is bound to the activity's lifecycle scope, and the call returns
                // Unit without waiting for it.
                CoroutineBuilders.startCoroutineDefault(LifecycleScopeKt.lifecycleScope(loginActivity), null, null, new LoginCoroutine(loginActivity, token, email, password, application, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                Map map = (Map) this.activity;
                Set set = (Set) this.email;
                Set otherSet = (Set) this.password;
                MutableState observableState2 = (MutableState) this.token;
                ((ContactsResult) obj).getClass();
                // Keeps a key only if neither set contains it and the current CacheKeyHolder does
                // not match it with 2. For example, keys a, b, c with set {a} and a holder that
                // matches c give [b]; order follows the map's key iteration.
                Iterable keys = map.keySet();
                ArrayList destination = new ArrayList<>();
                for (Object element : keys) {
                    String key = (String) element;
                    // The state value is read again for each key rather than once before the loop.
                    if (!set.contains(key) && !otherSet.contains(key) && !((CacheKeyHolder) observableState2.getValue()).matches(2, key)) {
                        destination.add(element);
                    }
                }
                // The result carries the filtered keys, the first set, the state and the full map;
                // otherSet is not passed on.
                return new FilteredState(destination, set, observableState2, map);
            }
        }
    }
}

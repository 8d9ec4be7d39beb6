/*
 * A single Function1 whose behaviour is chosen by the kind passed to the constructor. Kind 0
 * narrows a coroutine context element to a dispatcher. Kinds 1 and 2 only null-check their
 * argument and return Unit or null. Every other kind parses an auth token's value through
 * AuthTokenParser.Companion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineElementSelector implements Function1 {
    public final int kind;

    public CoroutineElementSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        CoroutineDispatcher brandCoroutineScope = null;
        // Any kind outside 0 to 2, including a negative one, takes the token-parsing default
        // branch.
        switch (this.kind) {
            case 0:
                CoroutineContext.Element acc = (CoroutineContext.Element) obj;
                // Returns null for any context element that is not a CoroutineDispatcher.
                return acc instanceof CoroutineDispatcher ? (CoroutineDispatcher) acc : brandCoroutineScope;
            case 1:
                ((InsertCardsOrdersScreen.Event) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj).getClass();
                return null;
            default:
                AuthToken token = (AuthToken) obj;
                // A null token throws NullPointerException here, before parsing begins.
                token.getClass();
                SharedConfig config = AuthTokenParser.config;
                return AuthTokenParser.Companion.parse(token.value);
        }
    }
}

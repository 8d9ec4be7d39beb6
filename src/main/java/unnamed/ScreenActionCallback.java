/*
 * One of two zero-argument actions, picked by kind, over three untyped slots whose meaning depends
 * on kind. invoke casts the slots to the types its branch needs, so a mismatch throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;

public final class ScreenActionCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenActionCallback(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // Kind 0: the slots are a DataProvider2, a ContextProvider and a ConsumerAdapter,
                // handed to ViewModelLauncher.launch with a DispatchLambda0 that wraps the
                // adapter.
                DataProvider2 dataProvider2 = (DataProvider2) first;
                ContextProvider contextProvider = (ContextProvider) second;
                ConsumerAdapter consumerAdapter = (ConsumerAdapter) third;
                ViewModelLauncher.launch(contextProvider, dataProvider2, new DispatchLambda0(consumerAdapter, 0));
                return Unit.INSTANCE;
            default:
                // Every other kind: the slots are debug screen state, a string and a database,
                // sent as a DatabaseClicked event through the state's event sink.
                DebugScreen.State state = (DebugScreen.State) first;
                String str = (String) second;
                DebugDatabasesScreen.Database database = (DebugDatabasesScreen.Database) third;
                state.eventSink.invoke(new DebugScreen.Event.DatabaseClicked(str, database));
                return Unit.INSTANCE;
        }
    }
}

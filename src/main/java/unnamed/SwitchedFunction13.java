/*
 * Function1 whose behavior is chosen by kind, using two captured objects. Kind 0 stores a
 * StateValue and forwards it. Kind 1 notifies a controller and clears focus. Every other kind runs
 * a prepared-statement update on the feed-item DAO with the given connection.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.FeedItemDao_Impl;
import androidx.sqlite.SQLiteConnection;

public final class SwitchedFunction13 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchedFunction13(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0: {
                ValueStateHolder holder = (ValueStateHolder)this.first;
                Function1 callback = (Function1)this.second;
                StateValue value = (StateValue)arg;
                // Either captured object may be null. A null holder skips the store, and a null
                // callback skips forwarding.
                if(holder != null) {
                    holder.valueState.setValue(value);
                }

                if(callback != null) {
                    // The callback sees the value after it has been written to the holder's state.
                    callback.invoke(value);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                hrf controller = (hrf)this.first;
                wh7 focus = (wh7)this.second;
                ((kq9)arg).getClass();
                if(controller != null) {
                    controller.b();
                }

                // focus.w(false) runs even when the controller is null.
                focus.w(false);
                return Unit.INSTANCE;
            }
            default: {
                // The DAO, the list and the connection are passed straight to the generated
                // statement lambda, and its result is returned.
                return FeedItemDao_Impl.__preparedStmtOfUpdateItems$lambda$6((FeedItemDao_Impl)this.first, ((List)this.second), ((SQLiteConnection)arg));
            }
        }
    }
}

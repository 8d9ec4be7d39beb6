/*
 * On click, takes the position returned by U0 from the RecyclerView's LinearLayoutManager and adds
 * one. If that position is still below the adapter's item count, it offsets a base Calendar by
 * that many months and passes the result, wrapped in nab, to owner.n.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public final class CalendarMonthClickListener implements View.OnClickListener {
    public final nsa owner;
    public final tab monthHolder;

    public CalendarMonthClickListener(nsa owner, tab monthHolder) {
        this.owner = owner;
        this.monthHolder = monthHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        nsa owner = this.owner;
        RecyclerView recyclerView = owner.v;

        // The cast assumes the RecyclerView uses a LinearLayoutManager; for example, 4 from U0
        // gives nextPosition 5.
        int nextPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).U0() + 1;
        // At the last item nextPosition equals getItemCount(), so the click does nothing.
        if (nextPosition < recyclerView.getAdapter().getItemCount()) {
            Calendar calendar = bhh.c(this.monthHolder.a.a.a);
            // Field 2 is Calendar.MONTH, so a January base with nextPosition 3 gives April.
            calendar.add(2, nextPosition);
            owner.n(new nab(calendar));
        }
    }
}

package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class WidgetGroup {
    public static int nextId;
    public int id;
    public ArrayList<MeasureResult> measureResults;
    public int orientation;
    public ArrayList<b44> widgets;
    public int groupId;

    public final void consolidate(ArrayList<WidgetGroup> arrayList) {
        int size = this.widgets.size();
        if (this.groupId != -1 && size > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                WidgetGroup widgetGroup = arrayList.get(i);
                if (this.groupId == widgetGroup.id) {
                    moveTo(this.orientation, widgetGroup);
                }
            }
        }
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    public final int measure(y7a y7aVar, int i) {
        ArrayList<b44> arrayList = this.widgets;
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        b44 b44Var = arrayList.get(0);
        c44 c44Var = (c44) b44Var.W;
        y7aVar.t();
        c44Var.c(y7aVar, false);
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            arrayList.get(i2).c(y7aVar, false);
        }
        if (i == 0 && c44Var.B0 > 0) {
            pu2.a(c44Var, y7aVar, arrayList, 0);
        }
        if (i == 1 && c44Var.C0 > 0) {
            pu2.a(c44Var, y7aVar, arrayList, 1);
        }
        try {
            y7aVar.p();
        } catch (Exception e) {
            System.err.println(e.toString() + "\n" + Arrays.toString(e.getStackTrace()).replace("[", "").replace(",", "").replace("]", ""));
        }
        this.measureResults = new ArrayList<>();
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            b44 b44Var2 = arrayList.get(i3);
            MeasureResult measureResult = new MeasureResult();
            new WeakReference(b44Var2);
            y7a.n(b44Var2.K);
            y7a.n(b44Var2.L);
            y7a.n(b44Var2.M);
            y7a.n(b44Var2.N);
            y7a.n(b44Var2.O);
            this.measureResults.add(measureResult);
        }
        int n = i == 0 ? y7a.n(c44Var.K) : y7a.n(c44Var.L);
        if (i == 0) {
            int n2 = y7a.n(c44Var.M);
            y7aVar.t();
            return n2 - n;
        }
        int n3 = y7a.n(c44Var.N);
        y7aVar.t();
        return n3 - n;
    }

    public final void moveTo(int i, WidgetGroup widgetGroup) {
        int i2;
        i2 = widgetGroup.id;
        Iterator<b44> it = this.widgets.iterator();
        while (it.hasNext()) {
            b44 next = it.next();
            ArrayList<b44> arrayList = widgetGroup.widgets;
            if (!arrayList.contains(next)) {
                arrayList.add(next);
            }
            if (i == 0) {
                next.q0 = i2;
            } else {
                next.r0 = i2;
            }
        }
        this.groupId = i2;
    }

    public final String toString() {
        String result = ClosingFormatter.close(new StringBuilder().append(this.orientation == 0 ? "Horizontal" : this.orientation == 1 ? "Vertical" : this.orientation == 2 ? "Both" : "Unknown").append(" ["), this.id, "] <");
        Iterator<b44> it = this.widgets.iterator();
        while (it.hasNext()) {
            result = UriStringUtil.newConcatBuilder(result, " ").append(it.next().k0).toString();
        }
        return result + " >";
    }

    public static final class MeasureResult {
    }
}

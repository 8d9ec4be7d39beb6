package unnamed;

import java.util.ArrayList;

public class DimensionRun extends pn5 {
    public int margin;

    public DimensionRun(vth vthVar) {
        super(vthVar);
        if (vthVar instanceof dr8) {
            this.e = a.HORIZONTAL_DIMENSION;
        } else {
            this.e = a.VERTICAL_DIMENSION;
        }
    }

    @Override // unnamed.pn5
    public final void d(int i) {
        if (this.j) {
            return;
        }
        this.j = true;
        this.g = i;
        for (jn5 jn5Var : (ArrayList<jn5>) this.k) {
            jn5Var.a(jn5Var);
        }
    }
}

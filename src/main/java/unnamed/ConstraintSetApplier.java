/*
 * Lays out the references in m0 as a chain held in the shared dwf state. It calls g on every
 * reference, then walks the list once: it anchors the first element to a start target, links each
 * neighbor pair both ways and copies per-key values from o0. After the loop it anchors the last
 * element to an end target and writes bias and a style code onto the first element.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ConstraintSetApplier extends ru2 {
    @Override
    public final void apply() {
        int distributionValue;
        dwf state = this.k0;
        Iterator<Object> references = this.m0.iterator();
        while (references.hasNext()) {
            state.b(references.next()).g();
        }
        Iterator<Object> chain = this.m0.iterator();
        m34 previous = null;
        m34 first = null;
        while (chain.hasNext()) {
            Object key = chain.next();
            m34 current = state.b(key);
            // Only the first element gets a start anchor; N, O, J and K are tried in that order,
            // so an earlier field wins when several are set, and with none set the element is
            // anchored via o(0) with margins from w and v of its name.
            if (first == null) {
                Object startTarget = this.N;
                if (startTarget != null) {
                    current.o(startTarget);
                    current.k(l).m(r);
                } else {
                    Object startToEndTarget = this.O;
                    if (startToEndTarget != null) {
                        current.d0 = dwf.b.START_TO_END;
                        current.O = startToEndTarget;
                        current.k(l).m(r);
                    } else {
                        Object fallbackTarget = this.J;
                        if (fallbackTarget != null) {
                            current.o(fallbackTarget);
                            current.k(j).m(p);
                        } else {
                            Object fallbackToEndTarget = this.K;
                            if (fallbackToEndTarget != null) {
                                current.d0 = dwf.b.START_TO_END;
                                current.O = fallbackToEndTarget;
                                current.k(j).m(p);
                            } else {
                                String name = current.a_5.toString();
                                current.o(0);
                                current.l(w(name)).n(v(name));
                            }
                        }
                    }
                }
                first = current;
            }
            // Each later pair is linked both ways: the previous element's END_TO_START points at
            // the current key and the current one's START_TO_END points back, each with margins
            // derived from its own name.
            if (previous != null) {
                String previousName = previous.a_5.toString();
                String currentName = current.a_5.toString();
                previous.d0 = dwf.b.END_TO_START;
                previous.P = current.a_5;
                previous.l(u(previousName)).n(t(previousName));
                current.d0 = dwf.b.START_TO_END;
                current.O = previous.a_5;
                current.l(w(currentName)).n(v(currentName));
            }
            String keyName = key.toString();
            HashMap<String, Float> values = this.o0;
            // A missing key and a stored -1 are treated alike and leave f untouched; with o0
            // holding "a" to 2.0, only the reference for "a" gets f = 2.0.
            float value = values.containsKey(keyName) ? values.get(keyName).floatValue() : -1.0f;
            if (value != -1.0f) {
                current.f = value;
            }
            previous = current;
        }
        // previous now holds the last element; with a single key it is also first, so that one
        // element gets both anchors. P, Q, L and M are tried in order before falling back to i(0).
        if (previous != null) {
            Object endToStartTarget = this.P;
            if (endToStartTarget != null) {
                previous.d0 = dwf.b.END_TO_START;
                previous.P = endToStartTarget;
                previous.k(this.m).m(this.s);
            } else {
                Object endTarget = this.Q;
                if (endTarget != null) {
                    previous.i(endTarget);
                    previous.k(this.m).m(this.s);
                } else {
                    Object fallbackToStartTarget = this.L;
                    if (fallbackToStartTarget != null) {
                        previous.d0 = dwf.b.END_TO_START;
                        previous.P = fallbackToStartTarget;
                        previous.k(k).m(q);
                    } else {
                        Object fallbackEndTarget = this.M;
                        if (fallbackEndTarget != null) {
                            previous.i(fallbackEndTarget);
                            previous.k(k).m(q);
                        } else {
                            String name = previous.a_5.toString();
                            previous.i(0);
                            previous.l(u(name)).n(t(name));
                        }
                    }
                }
            }
        }
        // An empty m0 leaves first null, so nothing beyond the g calls happens.
        if (first == null) {
            return;
        }
        float bias = this.n0;
        // 0.5 is not written, so h keeps its existing value in that case.
        if (bias != 0.5f) {
            first.h = bias;
        }
        // Ordinals 0, 1 and 2 of t0 map to the same codes; any other ordinal returns without
        // writing d_3.
        int ordinal = this.t0.ordinal();
        if (ordinal == 0) {
            distributionValue = 0;
        } else if (ordinal == 1) {
            distributionValue = 1;
        } else if (ordinal != 2) {
            return;
        } else {
            distributionValue = 2;
        }
        first.d_3 = distributionValue;
    }

    public ConstraintSetApplier(dwf state, dwf.d type) {
        super(state, type);
    }
}

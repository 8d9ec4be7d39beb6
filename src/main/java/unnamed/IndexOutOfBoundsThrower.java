/*
 * Function that ignores its argument and always throws IndexOutOfBoundsException naming the
 * captured index, e.g. index 5 ends "at index 5.".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexOutOfBoundsThrower implements Function1 {
    public final int index;

    public IndexOutOfBoundsThrower(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
    }
}

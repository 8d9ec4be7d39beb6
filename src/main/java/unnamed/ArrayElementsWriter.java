/*
 * Writes each element of a Java array of any component type, primitive or object, through one
 * shared element writer in index order; a null array writes nothing.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayElementsWriter extends ValueWriter<Object> {
    public final ValueWriter elementWriter;

    public ArrayElementsWriter(ValueWriter valueWriter) {
        this.elementWriter = valueWriter;
    }

    @Override
    public void write(RequestAssembler writer, Object object) {
        if (object != null) {
            // Array.getLength throws IllegalArgumentException when the object is not an array.
            for (int i = 0; i < Array.getLength(object); i++) {
                this.elementWriter.write(writer, Array.get(object, i));
            }
        }
    }
}

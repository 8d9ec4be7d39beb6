/*
 * Sizes, tags, indexes and allocates arrays of one element type.
 */
package unnamed;

public interface ArrayTypeAdapter<T> {

    int getSize();

    String getTag();

    int indexOf(T t);

    T newArray(int i);
}

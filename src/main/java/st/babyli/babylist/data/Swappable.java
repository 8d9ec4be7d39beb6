/*
 * Contract for moving an element between two positions.
 */
package st.babyli.babylist.data;

public interface Swappable {
    void swap(int fromPosition, int toPosition);
}

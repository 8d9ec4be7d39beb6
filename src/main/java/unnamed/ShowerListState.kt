/*
 * Three states for a shower list: loading, loaded with data, or empty.
 */
package unnamed

sealed class ShowerListState {
    object Loading : ShowerListState()
    class Loaded(val data: ShowerListData) : ShowerListState()
    object Empty : ShowerListState()
}

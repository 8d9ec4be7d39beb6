/*
 * Wraps an androidx.fragment.app.g.a value and, on dispatchTransactions, calls T on its d field.
 */
package unnamed;

public final class FragmentTransactionHolder {
    public final androidx.fragment.app.g.a transactions;

    public FragmentTransactionHolder(androidx.fragment.app.g.a transactions) {
        this.transactions = transactions;
    }

    public final void dispatchTransactions() {
        this.transactions.d.T();
    }
}

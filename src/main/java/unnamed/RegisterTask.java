/*
 * Runnable that flushes the owner's store and then saves the target value under the given key.
 */
package unnamed;

public final class RegisterTask implements Runnable {
    public final PersistValue target;
    public final String key;
    public final PersistOwner owner;

    public RegisterTask(PersistOwner owner, PersistValue target, String key) {
        this.target = target;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PersistOwner owner = this.owner;
        // Flushing first means the persist call starts after any pending store work has been
        // written.
        owner.store.flush();
        owner.store.persist(this.key, this.target);
    }
}

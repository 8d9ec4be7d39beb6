/*
 * Caches a calculation's result in snapshot records and recalculates only when state objects it
 * read have changed. Reading value goes through computeRecord, which asks the readable record's
 * isValid. isValid compares a stored snapshot id and write count, and when they differ it
 * recomputes readableHash over the records of the direct dependencies. When the record is not
 * valid, computeRecord runs the calculation under Snapshot.observe with a DerivedReadObserver that
 * fills a fresh dependency map, then either refreshes the old record or writes a new one. A level
 * holder from nestedCalculationLevel tracks nesting depth, and record fields change under
 * StateFactory.lock.
 */
package unnamed

/**
 * When policy is non-null and judges a new result equivalent to the previous one, the existing
 * record is kept with its old result instead of a new record being written.
 */
class DerivedStateImpl<T>(
    val policy: EqualityChecker<T>?,
    val calculation: () -> T
) : StateObject(), LazyValue<T> {
    /**
     * Head of this object's records, replaced by prependRecord and resolved per snapshot through
     * StateFactory.readable; its result starts as UNSET, so the first read always calculates.
     */
    var record: DerivedStateRecord<T> =
        DerivedStateRecord(StateFactory.currentSnapshot().snapshotId())

    override fun mutationPolicy(): EqualityChecker<T>? {
        return policy
    }

    /**
     * validSnapshotId and validWriteCount remember the snapshot state in which the result was last
     * confirmed; resultHash is the readableHash taken when the result was stored; dependencies
     * maps each object read to the level it was read at.
     */
    class DerivedStateRecord<T>(snapshotId: Long) : NodeContainer(snapshotId) {
        var validSnapshotId: Long = 0
        var validWriteCount: Int = 0
        var resultHash: Int = 0
        var dependencies: DependencyMap<SnapshotStateObject> = DependencyMaps.empty
        var result: Any? = UNSET

        /**
         * The validity fields are not copied, so a copied record keeps 0 in both and its first
         * isValid call recomputes the hash; the dependency map is shared by reference, not
         * duplicated.
         */
        override fun assign(other: NodeContainer) {
            // Throws ClassCastException for any other record type.
            other as DerivedStateRecord<*>
            dependencies = other.dependencies
            result = other.result
            resultHash = other.resultHash
        }

        override fun create(): NodeContainer {
            val snapshotId = StateFactory.currentSnapshot().snapshotId()
            return DerivedStateRecord<T>(snapshotId)
        }

        override fun create(id: Long): NodeContainer {
            return DerivedStateRecord<T>(id)
        }

        /**
         * Whether the stored result can be used in [snapshot]; remembers the snapshot
         * when the dependencies still hash the same.
         */
        fun isValid(
            state: DerivedStateImpl<*>,
            snapshot: Snapshot,
        ): Boolean {
            val lock = StateFactory.lock
            // changed is false only if both id and write count match the last confirmed check;
            // stored (5, 2) against a snapshot at (5, 3) means writes happened since, so the hash
            // must be checked again.
            val changed = synchronized(lock) {
                !(validSnapshotId == snapshot.snapshotId() && validWriteCount == snapshot.writeCount())
            }
            var valid = true
            // An UNSET result is never valid; when nothing changed, && short-circuits and the hash
            // is not recomputed at all.
            if (result === UNSET || changed && resultHash != readableHash(state, snapshot)) {
                valid = false
            }
            // Only a successful recheck stores the new id and count, so later calls in the same
            // snapshot state skip hashing.
            if (valid && changed) {
                synchronized(lock) {
                    validSnapshotId = snapshot.snapshotId()
                    validWriteCount = snapshot.writeCount()
                }
                return valid
            }
            return valid
        }

        /**
         * Hash over the records of the direct dependencies as seen in [snapshot].
         */
        fun readableHash(
            state: DerivedStateImpl<*>,
            snapshot: Snapshot,
        ): Int {
            // Read under the lock because computeRecord replaces this map while holding the same
            // lock.
            val dependencies = synchronized(StateFactory.lock) {
                this.dependencies
            }
            // 7 is both the seed and the result for an empty dependency map.
            var hash = 7
            if (dependencies.size != 0) {
                // Observers are started before the pass because nested derived states may be
                // recomputed here; the finally block calls done on each of them even if that
                // throws.
                val observers = derivedStateObservers()
                val observerContent = observers.content
                val observerCount = observers.size
                for (i in 0 until observerCount) {
                    (observerContent[i] as DerivedStateObserver).start()
                }
                try {
                    val keys = dependencies.keys
                    val levels = dependencies.values
                    val metadata = dependencies.metadata
                    // Each metadata Long packs eight one-byte slot flags, and keys and values
                    // share the slot index.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        hash = 7
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skips a word whose eight bytes all have the high bit set and the
                            // lowest bit clear, since none of those bytes can pass the below-128
                            // check.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Count is 8 for every word before lastIndex and 7 for lastIndex
                                // itself: with lastIndex 2, i = 0 gives 8 - 0 = 8 and i = 2 gives
                                // 8 - 1 = 7; a count under 8 then ends the scan.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128, high bit clear, marks an occupied slot.
                                    if ((slot and 0xffL) < 128L) {
                                        // Slot index is word times 8 plus byte, e.g. word 1, byte
                                        // 3 gives 11.
                                        val index = (i shl 3) + j
                                        val dependency = keys[index] as SnapshotStateObject
                                        val level = levels[index]
                                        // Only direct dependencies take part in the hash
                                        if (level == 1) {
                                            val dependencyRecord: NodeContainer
                                            // A derived dependency is first brought up to date in
                                            // this snapshot without forcing reads, and the
                                            // identities of all its own dependency keys are mixed
                                            // in, so a change in what it depends on changes this
                                            // hash.
                                            if (dependency is DerivedStateImpl<*>) {
                                                @Suppress("UNCHECKED_CAST")
                                                val derived = dependency as DerivedStateImpl<Any?>
                                                val nested = derived.computeRecord(
                                                    StateFactory.readable(derived.record, snapshot),
                                                    snapshot,
                                                    false,
                                                    derived.calculation
                                                )
                                                dependencyRecord = nested
                                                val nestedKeys = nested.dependencies.keys
                                                val nestedMetadata = nested.dependencies.metadata
                                                val nestedLastIndex = nestedMetadata.size - 2
                                                if (nestedLastIndex >= 0) {
                                                    var n = 0
                                                    while (true) {
                                                        var nestedSlot = nestedMetadata[n]
                                                        if (((nestedSlot.inv() shl 7) and nestedSlot and -0x7f7f7f7f7f7f7f80L)
                                                            != -0x7f7f7f7f7f7f7f80L
                                                        ) {
                                                            val nestedCount = 8 - ((n - nestedLastIndex).inv() ushr 31)
                                                            for (k in 0 until nestedCount) {
                                                                if ((nestedSlot and 0xffL) < 128L) {
                                                                    hash = hash * 31 +
                                                                        System.identityHashCode(nestedKeys[(n shl 3) + k])
                                                                }
                                                                nestedSlot = nestedSlot shr 8
                                                            }
                                                            if (nestedCount != 8) {
                                                                break
                                                            }
                                                        }
                                                        if (n == nestedLastIndex) {
                                                            break
                                                        }
                                                        n++
                                                    }
                                                }
                                            } else {
                                                // A plain state object contributes the record
                                                // readable in this snapshot.
                                                dependencyRecord =
                                                    StateFactory.readable(dependency.firstRecord(), snapshot)
                                            }
                                            // Mixes in the record's identity and snapshot id, so a
                                            // new record written for a dependency changes the hash
                                            // even when its value is equal.
                                            hash = (hash * 31 + System.identityHashCode(dependencyRecord)) * 31 +
                                                dependencyRecord.snapshotId.hashCode()
                                        }
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } finally {
                    val doneContent = observers.content
                    val doneCount = observers.size
                    for (i in 0 until doneCount) {
                        (doneContent[i] as DerivedStateObserver).done()
                    }
                }
                return hash
            }
            return 7
        }

        companion object {
            /**
             * Compared by identity only, so no calculated result can be mistaken for it.
             */
            @JvmField
            val UNSET: Any = Any()
        }
    }

    override fun firstRecord(): NodeContainer {
        return record
    }

    /**
     * Throws ClassCastException for a record that is not a DerivedStateRecord.
     */
    override fun prependRecord(value: NodeContainer) {
        @Suppress("UNCHECKED_CAST")
        record = value as DerivedStateRecord<T>
    }

    /**
     * Same path as value, but the read is not reported to the snapshot's read observer and cached
     * dependency reads are not forced.
     */
    override fun currentRecord(): DerivedStateRecord<T> {
        val snapshot = StateFactory.currentSnapshot()
        return computeRecord(StateFactory.readable(record, snapshot), snapshot, false, calculation)
    }

    override val value: T
        get() {
            // Reports this object as read, then passes forceDependencyReads true so that a cached
            // result still reports its dependencies.
            StateFactory.currentSnapshot().readObserver()?.invoke(this)
            val snapshot = StateFactory.currentSnapshot()
            val derivedState = computeRecord(
                StateFactory.readable(record, snapshot), snapshot, true, calculation
            )
            @Suppress("UNCHECKED_CAST")
            return derivedState.result as T
        }

    override fun toString(): String {
        StateFactory.current(record)
        val first = StateFactory.current(record)
        // Shows the result only when isValid holds in the current snapshot, so this object's own
        // calculation is not run, although checking validity may recompute nested derived
        // dependencies.
        return "DerivedState(value=" +
                (if (first.isValid(this, StateFactory.currentSnapshot())) first.result.toString()
                else "<Not calculated>") + ")@" + hashCode()
    }

    /**
     * Returns a record holding a result valid in [snapshot], recalculating it when needed.
     */
    fun computeRecord(
        readable: DerivedStateRecord<T>,
        snapshot: Snapshot,
        forceDependencyReads: Boolean,
        calculation: () -> T
    ): DerivedStateRecord<T> {
        // Stays the readable record unless a new writable record is created below.
        var resultRecord = readable
        if (readable.isValid(this, snapshot)) {
            // On a cache hit each stored dependency is re-reported to the snapshot's read
            // observer, so observers see the same reads as a fresh calculation would give.
            if (forceDependencyReads) {
                // Report the cached dependencies as reads
                val observers = derivedStateObservers()
                val observerContent = observers.content
                val observerCount = observers.size
                for (i in 0 until observerCount) {
                    (observerContent[i] as DerivedStateObserver).start()
                }
                try {
                    val dependencies = readable.dependencies
                    val levelLocal = nestedCalculationLevel
                    var levelRef = levelLocal.get()
                    // The level holder is created at 0 on first use.
                    if (levelRef == null) {
                        levelRef = IntHolder(0)
                        levelLocal.set(levelRef)
                    }
                    val baseLevel = levelRef.value
                    val keys = dependencies.keys
                    val levels = dependencies.values
                    val metadata = dependencies.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (i shl 3) + j
                                        val dependency = keys[index] as SnapshotStateObject
                                        // Reports at the caller's level plus the stored level;
                                        // base 1 and stored level 2 report at 3.
                                        levelRef.value = baseLevel + levels[index]
                                        snapshot.readObserver()?.invoke(dependency)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // Puts the caller's level back once all dependencies are reported.
                    levelRef.value = baseLevel
                } finally {
                    val doneContent = observers.content
                    val doneCount = observers.size
                    for (i in 0 until doneCount) {
                        (doneContent[i] as DerivedStateObserver).done()
                    }
                }
            }
            return readable
        }

        // A fresh map filled during the calculation; the old record's map stays as it was until it
        // is replaced under the lock.
        val newDependencies = MutableDependencyMap<SnapshotStateObject>(null)
        val levelLocal = nestedCalculationLevel
        var levelRef = levelLocal.get()
        if (levelRef == null) {
            levelRef = IntHolder(0)
            levelLocal.set(levelRef)
        }
        val nestedLevel = levelRef.value
        val observers = derivedStateObservers()
        val observerContent = observers.content
        val observerCount = observers.size
        for (i in 0 until observerCount) {
            (observerContent[i] as DerivedStateObserver).start()
        }
        val result: Any? = try {
            // Reads inside the calculation run one level deeper than the caller; a top-level read
            // moves the level from 0 to 1.
            levelRef.value = nestedLevel + 1
            val calculated = Snapshot.observe(
                DerivedReadObserver(this, levelRef, newDependencies, nestedLevel),
                calculation
            )
            levelRef.value = nestedLevel
            calculated
        } catch (e: Throwable) {
            levelRef.value = nestedLevel
            val failedContent = observers.content
            val failedCount = observers.size
            for (i in 0 until failedCount) {
                (failedContent[i] as DerivedStateObserver).done()
            }
            throw e
        }
        val doneContent = observers.content
        val doneCount = observers.size
        for (i in 0 until doneCount) {
            (doneContent[i] as DerivedStateObserver).done()
        }

        val lock = StateFactory.lock
        synchronized(lock) {
            val current = StateFactory.currentSnapshot()
            val previous = readable.result
            val policy = this.policy
            @Suppress("UNCHECKED_CAST")
            if (previous !== DerivedStateRecord.UNSET && policy != null &&
                policy.equivalent(result as T, previous as T)
            ) {
                readable.dependencies = newDependencies
                readable.resultHash = readable.readableHash(this, current)
            } else {
                val first = this.record
                // Re-enters the lock already held, which JVM monitors allow; the new record is
                // copied from the head record before the new dependencies, hash and result
                // overwrite it.
                val writable = synchronized(lock) {
                    val created = StateFactory.newWritableRecord(first, this)
                    created.assign(first)
                    created.snapshotId = current.snapshotId()
                    created
                }
                @Suppress("UNCHECKED_CAST")
                resultRecord = writable as DerivedStateRecord<T>
                resultRecord.dependencies = newDependencies
                resultRecord.resultHash = resultRecord.readableHash(this, current)
                resultRecord.result = result
            }
        }

        val level = nestedCalculationLevel.get()
        // Only the outermost calculation, with the level back at 0, notifies the snapshot and
        // marks the record valid for the current id and write count, so the next isValid skips
        // hashing.
        if (level != null && level.value == 0) {
            StateFactory.currentSnapshot().notifyObjectsInitialized()
            synchronized(lock) {
                val current = StateFactory.currentSnapshot()
                resultRecord.validSnapshotId = current.snapshotId()
                resultRecord.validWriteCount = current.writeCount()
            }
            return resultRecord
        }
        return resultRecord
    }
}

/*
 * Records tree edits as a flat opcode stream in an int buffer, with object arguments kept in a
 * parallel value list, and later replays them in order against a ChangeApplier. Each record method
 * appends one opcode followed by its int operands and pushes any object operands onto values.
 * applyChanges reads these back with one cursor per buffer, so each replay case must read in the
 * same order its record method wrote. Any exception is wrapped together with both buffers, the
 * released scopes and the position of the failure, and endChanges runs in every case.
 */
package unnamed

class RecordingApplier<N>(private val root: N) : NodeApplier<N> {

    /**
     * Opcodes interleaved with their int operands; for example, a move takes four ints: 3, from,
     * to, count.
     */
    private val operations = IntArrayBuilder()
    /**
     * Object operands in record order, consumed by applyChanges with its own cursor.
     */
    private val values = CallbackList<Any?>()

    override fun recordUpdate(
        instance: Any?,
        value: Function2<Any, Any?, Unit>
    ) {
        // The callback is pushed before its target instance, matching the order in which the
        // Update case reads them back.
        operations.add(Types.Update)
        values.add(value)
            values.add(instance)
    }

    override fun getRoot(): N {
        return root
    }

    override fun recordMove(
        from: Int,
        to: Int,
        count: Int
    ) {
        operations.add(Types.Move)
        operations.add(from)
        operations.add(to)
        operations.add(count)
    }

    override fun recordRemove(
        index: Int,
        count: Int
    ) {
        operations.add(Types.Remove)
        operations.add(index)
        operations.add(count)
    }

    override fun recordUpdateNode(index: Int, value: N?) {
        operations.add(Types.UpdateNode)
        operations.add(index)
            values.add(value)
    }

    override fun recordInsertNode(index: Int, value: N?) {
        operations.add(Types.InsertNode)
        operations.add(index)
            values.add(value)
    }

    override fun recordInsert(value: N?) {
        operations.add(Types.Insert)
            values.add(value)
    }

    override fun recordRelease() {
        operations.add(Types.Release)
    }

    override fun clear() {
        operations.add(Types.Clear)
    }

    fun applyChanges(slots: ChangeApplier, effectManager: EffectManager) {
        val operations = operations
        val size = operations.size

        // valueIndex walks values separately from operationIndex; for example, after Insert then
        // InsertNode, operationIndex is 3 and valueIndex is 2.
        var valueIndex = 0
        val cleanedUpCallbacks = CallbackList<Any?>()
        try {
            var operationIndex = 0
            try {
                while (operationIndex < size) {
                    when (operations[operationIndex++]) {
                        Types.Clear -> slots.clear()
                        Types.Insert -> {
                            val instance = values[valueIndex++]
                            slots.insert(instance)
                        }
                        Types.Remove -> {
                            val index = operations[operationIndex++]
                            val count = operations[operationIndex++]
                            slots.remove(index, count)
                        }
                        Types.Move -> {
                            val from = operations[operationIndex++]
                            val to = operations[operationIndex++]
                            val count = operations[operationIndex++]
                            slots.move(from, to, count)
                        }
                        // None of this class's record methods emit Up, yet it is still replayed if
                        // present in the buffer.
                        Types.Up -> slots.up()
                        Types.InsertNode -> {
                            val index = operations[operationIndex++]
                            slots.insertNode(index, values[valueIndex++])
                        }
                        Types.UpdateNode -> {
                            val index = operations[operationIndex++]
                            // The cursor advances before the read, so valueIndex - 1 is the slot
                            // just consumed.
                            valueIndex++
                            val value = values[valueIndex - 1] as UpdatableNode?
                            slots.updateNode(index, value)
                        }
                        Types.Update -> {
                            val value = values[valueIndex++] as Function2<Any?, Any?, Unit>
                            slots.update(values[valueIndex++], value);
                        }
                        Types.Release -> {
                            val scope = slots.current
                            // onRelease runs only for scopes the effect manager still lists as
                            // pending releases, while every released scope is collected for the
                            // error report.
                            if (scope is ReleasableNode && effectManager.pendingReleases.contains(scope)) {
                                scope.onRelease()
                            }
                            cleanedUpCallbacks.add(scope)
                            slots.release()
                        }
                    }
                }
                // A leftover value means some record method and its replay case disagree on how
                // many objects they push and pop.
                if (valueIndex != values.size) {
                    RuntimeChecks.fail("Applier operation size mismatch")
                }
                values.clear()
                // Emptying both buffers after a full replay lets the same applier record a fresh
                // batch.
                operations.size = 0
            } catch (e: Exception) {
                // operationIndex - 1 is the last int read, either an opcode or an operand, which
                // locates the failure.
                throw ApplierOperationException(values, cleanedUpCallbacks, operations, operationIndex - 1, e)
            }
        } finally {
            // endChanges runs on success and on failure, so the applier is closed out even when
            // replay throws.
            slots.endChanges()
        }
    }

    /**
     * Opcode values are only identities and must stay distinct from one another.
     */
    private object Types {
        @JvmField
        val Clear = 0

        @JvmField
        val Insert = 1

        @JvmField
        val Remove = 2

        @JvmField
        val Move = 3

        @JvmField
        val Up = 4

        @JvmField
        val InsertNode = 5

        @JvmField
        val UpdateNode = 6

        @JvmField
        val Update = 7

        @JvmField
        val Release = 8
    }
}

package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends LinearRow {
    public Variable[] variables2;
    public Variable[] sortBuffer;
    public int size;
    public GoalCursor cursor;

    public PriorityGoalRow(Pool pool) {
        super(pool);
    }

    @Override
    public final Variable pickPivot(boolean[] exclude) {
        int candidateIndex = -1;

        outer:
        for (int idx = 0; idx < size; idx++) {
            Variable currentVariable = variables2[idx];
            if (!exclude[currentVariable.id]) {
                GoalCursor currentCursor = cursor;
                currentCursor.variable = currentVariable;

                if (candidateIndex == -1) {
                    for (int prio = 8; prio >= 0; prio--) {
                        float value = currentCursor.variable.values[prio];

                        if (value > 0.0f) {
                            continue outer;
                        }

                        if (value < 0.0f) {
                            candidateIndex = idx;
                            break;
                        }
                    }
                } else {
                    Variable bestVariable = variables2[candidateIndex];

                    // Compares priorities from the highest one down; the first difference decides
                    for (int prio = 8; prio >= 0; prio--) {
                        float bestValue = bestVariable.values[prio];
                        float currentValue = currentCursor.variable.values[prio];

                        if (currentValue != bestValue) {
                            if (currentValue < bestValue) {
                                candidateIndex = idx;
                            }
                            continue outer;
                        }
                    }
                }
            }
        }

        return candidateIndex == -1 ? null : variables2[candidateIndex];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFromRow(Solver solver, LinearRow sourceRow, boolean eliminate) {
        Variable basicVariable = sourceRow.basicVariable;
        if (basicVariable == null) {
            return;
        }
        float[] basicValues = basicVariable.values;

        RowVariables variables = sourceRow.variables;
        int varCount = variables.getCurrentSize();
        for (int idx = 0; idx < varCount; idx++) {
            Variable currentVariable = variables.getVariable(idx);
            float varValue = variables.getValueAt(idx);

            GoalCursor currentCursor = cursor;
            currentCursor.variable = currentVariable;
            if (currentVariable.inGoal) {
                boolean shouldRemove = true;
                for (int prio = 0; prio < 9; prio++) {
                    currentCursor.variable.values[prio] = currentCursor.variable.values[prio] + basicValues[prio] * varValue;
                    if (Math.abs(currentCursor.variable.values[prio]) < 1.0E-4f) {
                        currentCursor.variable.values[prio] = 0.0f;
                    } else {
                        shouldRemove = false;
                    }
                }
                if (shouldRemove) {
                    removeVariable(currentCursor.variable);
                }
            } else {
                for (int prio = 0; prio < 9; prio++) {
                    if (basicValues[prio] != 0.0f) {
                        currentCursor.variable.values[prio] = basicValues[prio] * varValue;
                        if (Math.abs(currentCursor.variable.values[prio]) < 1.0E-4f) {
                            currentCursor.variable.values[prio] = 0.0f;
                        }
                    } else {
                        currentCursor.variable.values[prio] = 0.0f;
                    }
                }
                addVariable(currentVariable);
            }
            constant += sourceRow.constant * varValue;
        }

        removeVariable(basicVariable);
    }

    public final void addVariable(Variable variable) {
        if (size + 1 > variables2.length) {
            variables2 = Arrays.copyOf(variables2, variables2.length * 2);
            sortBuffer = Arrays.copyOf(variables2, variables2.length * 2);
        }
        variables2[size] = variable;
        size++;

        if (size > 1 && variables2[size - 1].id > variable.id) {
            for (int i = 0; i < size; i++) {
                sortBuffer[i] = variables2[i];
            }
            Arrays.sort(sortBuffer, 0, size, new IdComparator());

            for (int i = 0; i < size; i++) {
                variables2[i] = sortBuffer[i];
            }
        }

        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(Variable variable) {
        for (int idx = 0; idx < size; idx++) {
            if (variables2[idx] == variable) {
                for (int i = idx; i < size - 1; i++) {
                    variables2[i] = variables2[i + 1];
                }
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        GoalCursor currentCursor = cursor;
        String result = " goal -> (" + constant + ") : ";
        for (int idx = 0; idx < size; idx++) {
            currentCursor.variable = variables2[idx];
            result += currentCursor + " ";
        }
        return result;
    }

    public final class GoalCursor {
        public Variable variable;

        @Override
        public final String toString() {
            String result = "[ ";
            if (variable != null) {
                for (int prio = 0; prio < 9; prio++) {
                    result += variable.values[prio] + " ";
                }
            }
            return result + "] " + variable;
        }
    }
}

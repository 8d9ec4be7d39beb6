/*
 * One row of a constraint solver's linear system, of the form basicVariable = constant + sum of
 * coefficient × variable, with its terms held in a RowVariables store. Rows are built by the
 * createRow helpers and addSingleError. pivot then makes a chosen variable the row's subject and
 * rescales the rest. updateFromVariable and updateFromRow substitute known values or other rows
 * into the row. When substitution leaves no terms, the row and the system are both flagged as
 * having a simple definition.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow implements EquationSystem.Row {
    /**
     * Null while the row has no subject, and toString then prints 0 on the left side.
     */
    public Variable basicVariable = null;
    public float constant = 0.0F;
    public final ArrayList<Variable> variableList;
    /**
     * Set once substitution empties the row's terms.
     */
    public boolean simpleDefinition = false;
    /**
     * Left null by the no-argument constructor, so methods that touch terms need the cache
     * constructor or a later assignment.
     */
    public LinearRow.RowVariables variables;

    public LinearRow() {
        this.variableList = new ArrayList();
    }

    public LinearRow(SolverCache cache) {
        this.variableList = new ArrayList();
        this.variables = new LinkedRowVariables(this, cache);
    }

    @Override
    public Variable getPivotCandidate(boolean[] avoid) {
        return this.getPivotCandidate(avoid, (Variable)null);
    }

    public final void addSingleError(EquationSystem system, int sign) {
        // Adds the variables from two createErrorVariable calls with the same sign, with
        // coefficients +1 and -1.
        this.variables.putVariable(system.createErrorVariable(sign), 1.0F);
        this.variables.putVariable(system.createErrorVariable(sign), -1.0F);
    }

    public final void createRowGreaterThan(Variable variableA, Variable slack, Variable variableB, int value) {
        byte inverted = 0;
        // Builds the row with constant = value and terms -A + slack + B. A negative value is made
        // positive and every sign flipped; for example, -5 gives constant 5 with A +1, slack -1
        // and B -1. A value of zero leaves the constant untouched.
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                inverted = 1;
            }

            this.constant = value;
        }

        if (inverted == 0) {
            this.variables.putVariable(variableA, -1.0F);
            this.variables.putVariable(slack, 1.0F);
            this.variables.putVariable(variableB, 1.0F);
        } else {
            this.variables.putVariable(variableA, 1.0F);
            this.variables.putVariable(slack, -1.0F);
            this.variables.putVariable(variableB, -1.0F);
        }

    }

    public final void createRowLowerThan(Variable variableA, Variable slack, Variable variableB, int value) {
        byte inverted = 0;
        // Same scheme as createRowGreaterThan, but with terms -A + slack - B; a negative value
        // flips them to A - slack + B with a positive constant.
        if (value != 0) {
            if (value < 0) {
                value *= -1;
                inverted = 1;
            }

            this.constant = value;
        }

        if (inverted == 0) {
            this.variables.putVariable(variableA, -1.0F);
            this.variables.putVariable(slack, 1.0F);
            this.variables.putVariable(variableB, -1.0F);
        } else {
            this.variables.putVariable(variableA, 1.0F);
            this.variables.putVariable(slack, -1.0F);
            this.variables.putVariable(variableB, 1.0F);
        }

    }

    public boolean isEmpty() {
        // A row is empty only with no subject, a zero constant and no terms.
        return this.basicVariable == null && this.constant == 0.0F && this.variables.getCurrentSize() == 0;
    }

    public final Variable getPivotCandidate(boolean[] avoid, Variable variable) {
        int size = this.variables.getCurrentSize();
        Variable pivotCandidate = null;
        float minValue = 0.0F;

        // Only negative coefficients count, and minValue starts at 0. Among slack and error
        // variables that are neither flagged in avoid nor the excluded one, the most negative
        // coefficient wins, and the first one wins a tie. For example, coefficients -1 and -3 pick
        // the -3 variable; with no candidate the result is null.
        for(int i = 0; i < size; ++i) {
            float current = this.variables.getValueAt(i);
            if (current < 0.0F) {
                Variable v = this.variables.getVariable(i);
                if ((avoid == null || !avoid[v.id]) && v != variable && (v.type == Variable.Type.SLACK || v.type == Variable.Type.ERROR) && current < minValue) {
                    minValue = current;
                    pivotCandidate = v;
                }
            }
        }

        return pivotCandidate;
    }

    public final void pivot(Variable variable) {
        // The old subject moves into the terms with coefficient -1, turning basic = expr into 0 =
        // expr - basic, and its definitionId is cleared.
        if (this.basicVariable != null) {
            this.variables.putVariable(this.basicVariable, -1.0F);
            this.basicVariable.definitionId = -1;
            this.basicVariable = null;
        }

        // Solving 0 = constant + a·v + rest for v divides by -a. For example, a = 2 gives
        // pivotValue -2, which halves and negates the constant and every remaining coefficient.
        // The division is skipped when -a is already 1.
        float pivotValue = this.variables.removeVariable(variable, true) * -1.0F;
        this.basicVariable = variable;
        if (pivotValue != 1.0F) {
            this.constant /= pivotValue;
            this.variables.divideByAmount(pivotValue);
        }

    }

    public final void updateFromVariable(EquationSystem system, Variable variable, boolean removeFromDefinition) {
        // Only a variable with a final value is substituted, and any other call leaves the row
        // unchanged. The term a·v becomes a·computedValue added to the constant, so coefficient 2
        // and value 10 add 20.
        if (variable.isFinalValue) {
            float value = this.variables.getVariableValue(variable);
            this.constant += value * variable.computedValue;
            this.variables.removeVariable(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.removeFromRow(this);
            }

            // Here an emptied row counts as simple even without a subject, unlike updateFromRow,
            // which also requires one.
            if (this.variables.getCurrentSize() == 0) {
                this.simpleDefinition = true;
                system.hasSimpleDefinition = true;
            }

        }
    }

    public void updateFromRow(EquationSystem system, LinearRow row, boolean removeFromDefinition) {
        // The factor returned by the store's substitution is multiplied by the other row's
        // constant and added to this row's constant.
        float value = this.variables.updateFromRow(row, removeFromDefinition);
        this.constant += value * row.constant;
        if (removeFromDefinition) {
            // The other row must have a subject whenever removeFromDefinition is true, because it
            // is dereferenced here.
            row.basicVariable.removeFromRow(this);
        }

        if (this.basicVariable != null && this.variables.getCurrentSize() == 0) {
            this.simpleDefinition = true;
            system.hasSimpleDefinition = true;
        }

    }

    @Override
    public String toString() {
        // Builds text such as "x = 5.0 + y - 2.0 z", where unit coefficients omit the number. When
        // the constant is zero, a negative first term gets a bare "- ", as in "x = - y". A row
        // with no constant and no nonzero terms prints "0.0" on the right.
        String idx = this.basicVariable == null ? "0" : "" + this.basicVariable;
        idx = idx + " = ";
        boolean addedTerm = false;
        if (this.constant != 0.0F) {
            idx = idx + this.constant;
            addedTerm = true;
        }

        int i = 0;

        for(int size = this.variables.getCurrentSize(); i < size; ++i) {
            Variable variable = this.variables.getVariable(i);
            if (variable != null) {
                float value = this.variables.getValueAt(i);
                if (value != 0.0F) {
                    String variableName = variable.toString();
                    if (!addedTerm) {
                        if (value < 0.0F) {
                            idx = idx + "- ";
                            value *= -1.0F;
                        }
                    } else if (value > 0.0F) {
                        idx = idx + " + ";
                    } else {
                        idx = idx + " - ";
                        value *= -1.0F;
                    }

                    if (value == 1.0F) {
                        idx = idx + variableName;
                    } else {
                        idx = idx + value + " " + variableName;
                    }

                    addedTerm = true;
                }
            }
        }

        if (!addedTerm) {
            idx = idx + "0.0";
        }

        return idx;
    }

    /**
     * Term store for a row; the cache constructor installs LinkedRowVariables as the
     * implementation.
     */
    public interface RowVariables {
        void invalidate();

        void clear();

        float updateFromRow(LinearRow row, boolean removeFromDefinition);

        float getVariableValue(Variable variable);

        int getCurrentSize();

        void addVariable(Variable variable, float value, boolean removeFromDefinition);

        float getValueAt(int index);

        float removeVariable(Variable variable, boolean removeFromDefinition);

        void divideByAmount(float amount);

        void putVariable(Variable variable, float value);

        boolean contains(Variable variable);

        Variable getVariable(int index);
    }
}

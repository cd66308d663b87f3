package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A solver row: variable = constantValue + the sum of coefficient * term variable. */
public final class EquationRow {
    public ViewChainState variable;
    public float constantValue;
    public final Map<ViewChainState, Float> terms = new HashMap<>();

    /**
     * Puts the definition of a variable in place of that variable in this row; with updateClients
     * this row also leaves the replaced variable's clients and joins those of the variables it gains.
     */
    public void updateFromRow(EquationRow definition, boolean updateClients) {
        // Removing first leaves a row that lacks the variable untouched.
        Float coefficient = this.terms.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        if (updateClients) {
            definition.variable.removeItem(this);
        }
        // Example: row x = 1 + 2d with definition d = 3 + 4y gives x = 7 + 8y.
        this.constantValue += definition.constantValue * coefficient;
        for (Map.Entry<ViewChainState, Float> term : definition.terms.entrySet()) {
            // merge adds to any coefficient already there; a sum of zero stays as a 0.0 term.
            this.terms.merge(term.getKey(), term.getValue() * coefficient, Float::sum);
            if (updateClients) {
                term.getKey().addItem(this);
            }
        }
    }
}

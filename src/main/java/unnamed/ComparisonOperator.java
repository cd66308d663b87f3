/*
 * Binary function that applies one of six two-argument static operations from an external
 * expression-operator class, picked by the opcode fixed at construction.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparisonOperator implements BiFunction {
    public final int opcode;

    public ComparisonOperator(int i) {
        this.opcode = i;
    }


    @Override
    public final Object apply(Object obj, Object obj2) {
        // Opcodes 0 to 4 each pick one operation, and every other value falls to the sixth. Both
        // arguments are cast to Comparable, so anything else throws ClassCastException.
        switch (opcode) {
            case 0:
                return com.mbridge.msdk.config.component.common.express.operator.e.g((Comparable) obj, (Comparable) obj2);
            case 1:
                return com.mbridge.msdk.config.component.common.express.operator.e.l((Comparable) obj, (Comparable) obj2);
            case 2:
                return com.mbridge.msdk.config.component.common.express.operator.e.j((Comparable) obj, (Comparable) obj2);
            case 3:
                return com.mbridge.msdk.config.component.common.express.operator.e.h((Comparable) obj, (Comparable) obj2);
            case 4:
                return com.mbridge.msdk.config.component.common.express.operator.e.i((Comparable) obj, (Comparable) obj2);
            default:
                return com.mbridge.msdk.config.component.common.express.operator.e.k((Comparable) obj, (Comparable) obj2);
        }
    }

}

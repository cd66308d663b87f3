/*
 * Abstract constant holder whose DEFAULT_FLAGS value of 0 has no bits set.
 */
package unnamed;

public abstract class BaseFlags extends ConstantBase {
    public static final int DEFAULT_FLAGS = 0;
}

/*
 * No-argument supplier used as the initializer of createStrategy's holders.
 */
package unnamed;

public interface Producer extends FunctionBase {
    Object invoke();
}

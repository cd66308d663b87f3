/*
 * Holds only a static initializer calling toString on its own Class.
 */
package unnamed;

public final class StaticInitHolder {

  static {
    StaticInitHolder.class.toString();
  }
}

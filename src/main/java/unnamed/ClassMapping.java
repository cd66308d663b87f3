/*
 * Immutable triple that pairs a source class and a target class with the Converter used between
 * them; the constructor sets each field once.
 */
package unnamed;

public final class ClassMapping {
    public final Class fromClass;
    public final Converter converter;
    public final Class toClass;

    public ClassMapping(Class fromClass, Class toClass, Converter converter) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.converter = converter;
    }
}

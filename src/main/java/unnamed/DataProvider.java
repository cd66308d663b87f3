/*
 * Supplies a ProvidedData value on request through its one method, getData.
 */
package unnamed;

public interface DataProvider {
    ProvidedData getData();
}

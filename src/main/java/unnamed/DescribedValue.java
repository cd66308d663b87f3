/*
 * Keeps a text description: the given object's toString, or UNKNOWN when the object is null or not
 * given.
 */
package unnamed;

import java.util.HashMap;

public class DescribedValue {
    public final String description;

    public DescribedValue(Described object) {
        this.description = object != null ? object.toString() : "UNKNOWN";
        new HashMap<>();
    }

    public DescribedValue() {
        this.description = "UNKNOWN";
        new HashMap<>();
    }
}

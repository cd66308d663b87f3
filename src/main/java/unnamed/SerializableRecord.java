/*
 * Plain serializable holder of five public fields, with no behavior of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRecord implements Serializable {
    public String extra;

    public long timestamp;

    public String name;

    public String token;
    public String url;
}

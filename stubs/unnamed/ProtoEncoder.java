// Stand-in for firebase-encoders' ObjectEncoder: writes one value's fields into a context.
package unnamed;

import java.io.IOException;

public interface ProtoEncoder {
    void encode(Object value, Object context) throws IOException;
}

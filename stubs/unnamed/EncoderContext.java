// Stand-in for firebase-encoders' ObjectEncoderContext: receives each field an encoder writes.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, long value) throws IOException;
}

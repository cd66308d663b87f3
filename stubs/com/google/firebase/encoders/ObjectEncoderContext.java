// Stand-in for firebase-encoders' ObjectEncoderContext: receives each field an encoder writes.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}

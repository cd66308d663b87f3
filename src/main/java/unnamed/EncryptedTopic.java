/*
 * Holds an encrypted topic payload, its key identifier and an encapsulated key, and compares them
 * by content. equals and hashCode both use array contents rather than array identity, so instances
 * built from equal bytes are equal and hash alike.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    /**
     * The constructor stores the arrays as given, without copying them, so later changes to them
     * change the results of equals, hashCode and toString.
     */
    public EncryptedTopic(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // contentEquals compares characters, so the key identifiers must match exactly, including
        // case.
        if ((obj instanceof EncryptedTopic) && Arrays.equals(this.encryptedTopic, ((EncryptedTopic) obj).encryptedTopic) && this.keyIdentifier.contentEquals(((EncryptedTopic) obj).keyIdentifier) && Arrays.equals(this.encapsulatedKey, ((EncryptedTopic) obj).encapsulatedKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[3];
        values[0] = Integer.valueOf(Arrays.hashCode(this.encryptedTopic));
        values[1] = this.keyIdentifier;
        values[2] = Integer.valueOf(Arrays.hashCode(this.encapsulatedKey));
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Charset charset = StandardCharsets.UTF_8;
        Object[] values = new Object[3];
        // The bytes are decoded as UTF-8, and any invalid sequence becomes a replacement
        // character, so the text may not map back to the original bytes.
        values[0] = new String(this.encryptedTopic, charset);
        values[1] = this.keyIdentifier;
        values[2] = new String(this.encapsulatedKey, charset);
        return String.format("EncryptedTopic { EncryptedTopic=%s, KeyIdentifier=%s, EncapsulatedKey=%s }", values);
    }
}

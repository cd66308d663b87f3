package unnamed;

import java.util.Arrays;

/**
 * Key over a byte array slice description plus a type.
 */
public final class PayloadKey {
    public final int type;
    public final byte[] payload;
    public final int offset;
    public final int length;

    public PayloadKey(int type, byte[] payload, int offset, int length) {
        this.type = type;
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class match, so subclasses never equal this key.
        if (object != null && object.getClass() == PayloadKey.class) {
            PayloadKey other = (PayloadKey) object;
            if (this.type != other.type) {
                return false;
            }
            if (this.offset != other.offset) {
                return false;
            }
            if (this.length != other.length) {
                return false;
            }
            // The whole array is compared, not only the offset..length slice.
            return Arrays.equals(this.payload, other.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash uses the same fields and whole-array content as equals.
        return ((Arrays.hashCode(this.payload) + this.type * 31) * 31 + this.offset) * 31 + this.length;
    }
}

/*
 * Value holder whose equality and hash cover all four fields, with the key compared by content, so
 * equal data can serve as map keys.
 */
package unnamed;

import java.util.Arrays;

/**
 * Encryption data of a sample: crypto mode, key, and encrypted and clear block counts.
 */
public final class CryptoData {
    public final int cryptoMode;
    public final byte[] encryptionKey;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public CryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        // The key array is stored as passed, so changing its bytes later changes equals and
        // hashCode.
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object.getClass() == CryptoData.class) {
            CryptoData other = (CryptoData) object;
            if (this.cryptoMode != other.cryptoMode) {
                return false;
            }
            if (this.encryptedBlocks != other.encryptedBlocks) {
                return false;
            }
            if (this.clearBlocks != other.clearBlocks) {
                return false;
            }
            // The key arrays are compared by content.
            return Arrays.equals(this.encryptionKey, other.encryptionKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: key hash h, mode 1, 9 encrypted and 1 clear blocks give ((h + 31) * 31 + 9) *
        // 31 + 1 = 961h + 30071; int overflow simply wraps.
        return ((Arrays.hashCode(this.encryptionKey) + this.cryptoMode * 31) * 31 + this.encryptedBlocks) * 31 + this.clearBlocks;
    }
}

/*
 * Holds a clear blob and an encrypted blob and gives them value semantics. Equality, hashing and
 * the string form all work on array contents rather than array identity, so two holders built from
 * equal arrays act as the same key.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIdsImpl extends ByteHolder {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    /**
     * Both arrays are stored as given, not copied, so a later change to a passed array shows
     * through this object and changes its hash.
     */
    public ExperimentIdsImpl(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final byte[] getFirstBytes() {
        return this.clearBlob;
    }

    @Override
    public final byte[] getSecondBytes() {
        return this.encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ByteHolder) {
            ByteHolder other = (ByteHolder) obj;
            boolean sameClass = other instanceof ExperimentIdsImpl;
            // Another ExperimentIdsImpl is read through its fields directly. Any other ByteHolder
            // is read through its getters, so a holder of a different class with equal contents
            // still matches.
            byte[] otherClearBlob = sameClass ? ((ExperimentIdsImpl) other).clearBlob : other.getFirstBytes();
            if (Arrays.equals(this.clearBlob, otherClearBlob)) {
                byte[] otherEncryptedBlob = sameClass ? ((ExperimentIdsImpl) other).encryptedBlob : other.getSecondBytes();
                if (Arrays.equals(this.encryptedBlob, otherEncryptedBlob)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode works on contents and gives 0 for a null array, so two null blobs hash
        // alike, which agrees with Arrays.equals treating two nulls as equal.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}

/*
 * The externalized form of a Uuid. It writes and reads the two halves as longs, most significant
 * first. readResolve turns the deserialized object back into a Uuid.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SerializedUuid implements Externalizable {
    private static final long serialVersionUID = 0;

    public long leastSigBits;

    public long mostSigBits;

    private final Object readResolve() {
        long mostSigBits = this.mostSigBits;
        long leastSigBits = this.leastSigBits;
        // When both halves are zero, the shared Uuid.NIL is returned: bits (0, 0) give NIL, while
        // (0, 1) builds a new Uuid.
        if (mostSigBits == 0 && leastSigBits == 0) {
            return Uuid.NIL;
        }
        return new Uuid(mostSigBits, leastSigBits);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) throws IOException {
        objectInput.getClass();
        this.mostSigBits = objectInput.readLong();
        this.leastSigBits = objectInput.readLong();
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeLong(this.mostSigBits);
        objectOutput.writeLong(this.leastSigBits);
    }
}

/*
 * Immutable node in a bit-cost search over encoding modes. Each node holds the current mode, a
 * count of pending raw bytes, the total bits spent and a token chain back to the start. Every add
 * method returns a new node with extra tokens and bits, and closeRun folds the pending bytes into
 * one ByteRunToken. canReach compares the costs of two nodes.
 */
package unnamed;

public final class CostNode {
    public static final CostNode INITIAL = new CostNode(Token.EMPTY, 0, 0, 0);
    public final int bits;
    public final int mode;
    public final Token previous;
    public final int bytes;

    public CostNode(Token previous, int mode, int bytes, int bits) {
        this.previous = previous;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final CostNode addLiteral(int index) {
        Token token = this.previous;
        int mode = this.mode;
        int bits = this.bits;

        // from mode 2 or 4, switch to mode 0 before adding the byte
        if (mode == 4 || mode == 2) {
            // Each latch code packs its length in bits into the high 16 bits and the code value
            // into the low 16, unpacked just below.
            int code = ModeTables.LATCH_CODES[mode][0];
            mode = 0;
            int codeBits = code >> 16;
            token = new CodeToken(token, code & '\uffff', codeBits);
            bits += codeBits;
        }

        int bytes = this.bytes;
        int added;
        // Byte cost: the 1st and 32nd pending bytes cost 18 bits, the 63rd costs 9 and all others
        // cost 8. For example, three literals from INITIAL give 18, 26 and 34 bits.
        if (bytes == 0) {
            added = 18;
        } else if (bytes == 31) {
            added = 18;
        } else if (bytes == 62) {
            added = 9;
        } else {
            added = 8;
        }

        CostNode next = new CostNode(token, mode, bytes + 1, bits + added);
        // A run that reaches 2078 bytes is closed at once; index + 1 makes the run end just after
        // the byte just added.
        return next.bytes == 2078 ? next.closeRun(index + 1) : next;
    }

    public final CostNode closeRun(int end) {
        int bytes = this.bytes;
        if (bytes == 0) {
            return this;
        } else {
            // The run start is end - bytes, e.g. end 10 with 3 pending bytes covers indices 7 to
            // 9.
            Token token = new ByteRunToken(this.previous, end - bytes, bytes);
            int bits = this.bits;
            return new CostNode(token, this.mode, 0, bits);
        }
    }

    /**
     * True when this node costs no more bits than other, after paying the latch to other's mode
     * plus 10 extra bits when other has pending bytes and this has none or more than other.
     */
    public final boolean canReach(CostNode other) {
        int switchBits = ModeTables.LATCH_CODES[this.mode][other.mode] >> 16;
        int total = this.bits + switchBits;
        int otherBytes = other.bytes;
        if (otherBytes > 0) {
            int ownBytes = this.bytes;
            if (ownBytes == 0 || ownBytes > otherBytes) {
                total += 10;
            }
        }

        return total <= other.bits;
    }

    public final CostNode addCode(int targetMode, int value) {
        int bits = this.bits;
        Token token = this.previous;
        int mode = this.mode;
        if (targetMode != mode) {
            int code = ModeTables.LATCH_CODES[mode][targetMode];
            int codeBits = code >> 16;
            token = new CodeToken(token, code & '\uffff', codeBits);
            bits += codeBits;
        }

        // Values in mode 2 take 4 bits and values in other modes take 5; the new node has zero
        // pending bytes.
        int valueBits;
        if (targetMode == 2) {
            valueBits = 4;
        } else {
            valueBits = 5;
        }

        return new CostNode(new CodeToken(token, value, valueBits), targetMode, 0, bits + valueBits);
    }

    public final CostNode addDistanceCode(int targetMode, int value) {
        int mode = this.mode;
        int shiftBits;
        if (mode == 2) {
            shiftBits = 4;
        } else {
            shiftBits = 5;
        }

        int shiftCode = ModeTables.SHIFT_CODES[mode][targetMode];
        Token token = new CodeToken(this.previous, shiftCode, shiftBits);
        // A shift leaves the mode unchanged: from mode 0 it adds a 5-bit shift and a 5-bit value,
        // 10 bits in all.
        return new CostNode(new CodeToken(token, value, 5), mode, 0, this.bits + shiftBits + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", new Object[]{ModeTables.MODE_NAMES[this.mode], this.bits, this.bytes});
    }
}

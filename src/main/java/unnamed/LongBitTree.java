/*
 * Packs several unrelated behaviours chosen by kind, and each kind reuses child and bits
 * differently. Kind 1 is a growable bit list: each instance holds 64 bits and chains higher
 * positions into a child LongBitTree. Kind 0 derives retry delays from a ReadyState, and kind 2
 * reads header lines from a LineSource with bits as the remaining length limit. Kind 3 upserts a
 * next request time into a database, and kind 4 stores bits into a holder's timestamp on failure.
 * No method checks kind, so each method must only be called on an instance built by the matching
 * constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.io.EOFException;

public final class LongBitTree implements ApplyFunction, FailureListener {
    // Selects which of the behaviours of this class an instance provides.
    public final int kind;
    public Object child;
    public long bits;

    public LongBitTree() {
        kind = 1;
        bits = 0L;
    }

    public LongBitTree(ReadyState readyState) {
        kind = 0;
        this.child = readyState;
        // -1 marks that the first ready time has not been recorded yet.
        this.bits = -1L;
    }

    public LongBitTree(LineSource reader) {
        kind = 2;
        this.child = reader;
        // Starting limit for header lines: 4096 * 64 = 262144 characters.
        this.bits = 4096L * 64L;
    }

    public LongBitTree(long bits, BackendContext context) {
        kind = 3;
        this.bits = bits;
        this.child = context;
    }

    public LongBitTree(TimestampHolder holder, long bits) {
        kind = 4;
        this.child = holder;
        this.bits = bits;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                if (this.child == null) {
                    return Long.toBinaryString(this.bits);
                }
                // Higher words print first, separated by "xx": a child holding 1 and this word
                // holding 2 give "1xx10".
                return this.child.toString() + "xx" + Long.toBinaryString(this.bits);
            }
        }
        return super.toString();
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is ignored; only the stored bits value is written.
        TimestampHolder holder = (TimestampHolder) this.child;
        holder.timestamp.set(this.bits);
    }

    @Override
    public Object apply(Object object) {
        SQLiteDatabase database = (SQLiteDatabase) object;
        BackendContext context = (BackendContext) this.child;
        long l = this.bits;
        String[] stringArray = new String[2];
        StoreFormat format = StoreDefaults.FORMAT;
        ContentValues contentValues = new ContentValues();
        // Tries an update of the row for this backend name and priority code first. When no row
        // matches, the same value plus both key columns are inserted.
        contentValues.put("next_request_ms",
                l);
        stringArray[0] = context.backendName;
        stringArray[1] = String.valueOf(PriorityCodes.toCode(context.priority));
        int n = database.update("transport_contexts",
                contentValues,
                "backend_name = ? and priority = ?",
                stringArray);
        if (n < 1) {
            contentValues.put("backend_name", context.backendName);
            contentValues.put("priority", PriorityCodes.toCode(context.priority));
            database.insert("transport_contexts",
                    null,
                    contentValues);
        }
        return null;
    }

    /**
     * Counts set bits at positions below n across the chain. Example: bits 0b1011 with n 2 mask to
     * 0b11, giving 2. For n 70, the result is every set bit of this word plus the child's count
     * below 6.
     */
    public int countBitsBelow(int n) {
        long l;
        if (this.child == null) {
            l = this.bits;
            // This case counts every bit directly, because a shift by 64 or more would not build a
            // full mask.
            if (n >= 64) {
                return Long.bitCount(l);
            }
            return Long.bitCount(l & (1L << n) - 1);
        }
        if (n < 64) {
            return Long.bitCount(this.bits & (1L << n) - 1);
        }
        int childCount = ((LongBitTree) this.child).countBitsBelow(n - 64);
        return childCount + Long.bitCount(this.bits);
    }

    public void ensureChild() {
        LongBitTree longBitTree = (LongBitTree) this.child;
        if (longBitTree == null) {
            this.child = new LongBitTree();
            return;
        }
    }

    public boolean getBit(int n) {
        if (n >= 64) {
            // Reading past bit 63 creates an empty child if none exists.
            this.ensureChild();
            LongBitTree longBitTree = (LongBitTree) this.child;
            return longBitTree.getBit(n - 64);
        }
        long l = 1L << n;
        return (this.bits & l) != 0L;
    }

    /**
     * Returns a retry delay in milliseconds: 700 while not ready. Once ready, the first call
     * records the time, then the delay is 1000 up to 120 s, 2000 up to 300 s and 4000 after.
     * Example: 150000 ms after the first ready call gives 2000.
     */
    public int computeBackoffMillis() {
        if (!((ReadyState) this.child).isReady()) {
            return 700;
        }
        long l = SystemClock.uptimeMillis();
        if (this.bits == -1L) {
            this.bits = l;
        }
        long l2 = l - this.bits;
        if (l2 <= 120000L) {
            return 1000;
        }
        if (l2 <= 300000L) {
            return 2000;
        }
        return 4000;
    }

    /**
     * Inserts value at position n and shifts every bit at or above n up by one across the whole
     * chain.
     */
    public void insertBit(int n, boolean value) {
        if (n >= 64) {
            this.ensureChild();
            ((LongBitTree) this.child).insertBit(n - 64,
                    value);
            return;
        }
        long l = this.bits;
        boolean overflow = (0x8000000000000000L & l) != 0L;
        long l2 = (1L << n) - 1L;
        // Shift the bits from n upwards by one; the top bit moves into the child.
        this.bits = (l & ~l2) << 1 | l & l2;
        // Example: bits 0b101 with n 1 become 0b1001 after the shift, and setting bit 1 gives
        // 0b1011.
        if (value) {
            this.setBit(n);
        } else {
            this.clearBit(n);
        }
        // Whenever a child exists, the old bit 63 is inserted at the child's position 0, even when
        // false, so the child's bits shift in step with this word.
        if (overflow || this.child != null) {
            this.ensureChild();
            LongBitTree longBitTree = (LongBitTree) this.child;
            longBitTree.insertBit(0,
                    overflow);
            return;
        }
    }

    // Reads header lines up to the first empty one, counting their length against the remaining limit.
    public HeaderList readHeaders() throws EOFException {
        HeaderBuilder builder = new HeaderBuilder(0);
        while (true) {
            // The remaining limit is passed to each readLine and then reduced by the line's
            // length.
            String line = ((LineSource) this.child).readLine(this.bits);
            this.bits -= line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            int n2 = TextSearch.indexOf(line, ':', 1, 4);
            if (n2 != -1) {
                String name = line.substring(0,
                        n2);
                int n3 = n2 + 1;
                String value = line.substring(n3);
                builder.addLenient(name,
                        value);
                continue;
            }
            // Only reached for non-empty lines, so charAt(0) is in range.
            if (line.charAt(0) == ':') {
                String value = line.substring(1);
                builder.addLenient("",
                        value);
                continue;
            }
            builder.addLenient("",
                    line);
        }
    }

    /**
     * Removes position n, returns whether it was set, and shifts every higher bit down by one
     * across the chain.
     */
    public boolean removeBit(int n) {
        if (n >= 64) {
            this.ensureChild();
            LongBitTree longBitTree = (LongBitTree) this.child;
            return longBitTree.removeBit(n - 64);
        }
        long l = 1L << n;
        long l2 = this.bits;
        boolean removed = (l2 & l) != 0L;
        long cleared = l2 & ~l;
        this.bits = cleared;
        // Example: bits 0b1011 with n 1 clear to 0b1001, keep 0b1 below n and shift 0b1000 to
        // 0b100, giving 0b101. rotateRight acts as an unsigned shift here, because bit 0 of the
        // shifted part is always zero.
        long l3 = l - 1L;
        // Keep the bits below n and shift the ones above it down by one.
        this.bits = cleared & l3 | Long.rotateRight(~l3 & cleared, 1);
        LongBitTree longBitTree = (LongBitTree) this.child;
        // The child's lowest bit moves into bit 63, then is removed from the child, which shifts
        // the child's bits down in turn.
        if (longBitTree != null) {
            boolean childFirst = longBitTree.getBit(0);
            if (childFirst) {
                this.setBit(63);
            }
            ((LongBitTree) this.child).removeBit(0);
            return removed;
        }
        return removed;
    }

    /**
     * Zeroes every word in the chain but keeps the child objects.
     */
    public void clearAll() {
        this.bits = 0L;
        LongBitTree longBitTree = (LongBitTree) this.child;
        if (longBitTree != null) {
            longBitTree.clearAll();
            return;
        }
    }


    /**
     * Unlike setBit, a position past the chain needs no child, since it is already clear.
     */
    public void clearBit(int n) {
        if (n >= 64) {
            LongBitTree longBitTree = (LongBitTree) this.child;
            if (longBitTree != null) {
                longBitTree.clearBit(n - 64);
                return;
            }
            return;
        }
        // XOR with all ones inverts the single-bit mask, so only bit n is cleared.
        this.bits &= (1L << n) ^ 0xFFFFFFFFFFFFFFFFL;
    }

    public void setBit(int n) {
        if (n >= 64) {
            this.ensureChild();
            LongBitTree longBitTree = (LongBitTree) this.child;
            longBitTree.setBit(n - 64);
            return;
        }
        this.bits |= 1L << n;
    }
}

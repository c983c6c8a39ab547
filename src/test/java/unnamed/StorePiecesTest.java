/*
 * Checks several small store and helper types, most through LongBitTree and its constructor
 * overloads: bit shifting across the child link, backoff that grows with time since a readiness
 * check turned true, header-line parsing, upserting a context row, timestamp restore on failure,
 * ColorParams builder and presence bits, throwing fallback encoders, and an idle stream buffer.
 * Timing steps advance the Robolectric main-looper clock.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import java.io.EOFException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorePiecesTest {
    @Test
    public void bitChainCarriesIntoChild() {
        LongBitTree t = new LongBitTree();
        // Bits 63 and 70 sit on either side of the first 64-bit word, so the insert below must
        // carry bit 63 into the child.
        t.setBit(63);
        t.setBit(70);
        t.insertBit(0, true);
        assertTrue(t.getBit(0) && t.getBit(64) && t.getBit(71));
        assertFalse(t.getBit(63) || t.getBit(70));
        // After inserting at 0, only bits 0 and 64 lie below 71, giving 2.
        assertEquals(2, t.countBitsBelow(71));
        assertEquals("10000001xx1", t.toString());
        // removeBit returns whether the removed bit was set and shifts everything down, so bits 64
        // and 71 go back to 63 and 70.
        assertTrue(t.removeBit(0));
        assertTrue(t.getBit(63) && t.getBit(70));
        // Bit 5 is clear, so removeBit returns false but still shifts, moving the set bits to 62
        // and 69.
        assertFalse(t.getBit(64) || t.removeBit(5));
        assertTrue(t.getBit(62) && t.getBit(69));
        t.clearBit(69);
        assertEquals(1, t.countBitsBelow(200));
        t.clearAll();
        assertEquals("0xx0", t.toString());
        LongBitTree u = new LongBitTree();
        // Clearing a bit beyond the first word on a fresh tree must not allocate a child.
        u.clearBit(100);
        assertNull(u.child);
    }

    @Test
    public void backoffByTimeSinceReady() {
        boolean[] ready = {false};
        LongBitTree b = new LongBitTree(() -> ready[0]);
        // While the readiness supplier returns false the backoff is 700 ms; once it is true it
        // starts at 1000 ms.
        assertEquals(700, b.computeBackoffMillis());
        ready[0] = true;
        assertEquals(1000, b.computeBackoffMillis());
        int[] expected = {1000, 2000, 2000, 4000};
        long[] steps = {120_000, 1, 179_999, 1};
        // The steps land at 120000, 120001, 300000 and 300001 ms after readiness, so the backoff
        // doubles just past 120000 ms and again just past 300000 ms.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(steps[i]));
            assertEquals(expected[i], b.computeBackoffMillis());
        }
    }

    @Test
    public void readHeadersSplitsAtColonWithinLimit() throws Exception {
        LongBitTree r = new LongBitTree(new LineSource("a: 1\r\n:status\nplain\nx:y:z\n\n"));
        // Each line splits at its first colon, and the space after the colon is dropped: ":status"
        // gives an empty name, a line with no colon gives an empty name with the whole line as
        // value, and "x:y:z" keeps "y:z" as the value. The blank line ends the headers, and CRLF
        // endings are accepted.
        assertEquals(List.of("a", "1", "", "status", "", "plain", "x", "y:z"), r.readHeaders().namesAndValues);
        LongBitTree limited = new LongBitTree(new LineSource("ab:1\ncd:22\n\n"));
        // With the limit field set to 8, the two header lines exceed it before the blank line, so
        // reading fails with EOFException.
        limited.bits = 8;
        assertThrows(EOFException.class, limited::readHeaders);
    }

    @Test
    public void applyUpdatesOrInsertsContextRow() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table transport_contexts (backend_name text, priority integer, next_request_ms integer)");
        new LongBitTree(5, new BackendContext("a", EventPriority.DEFAULT)).apply(db);
        // Same backend and priority as the first call, so the row is updated from 5 to 9 rather
        // than a second row being added.
        new LongBitTree(9, new BackendContext("a", EventPriority.DEFAULT)).apply(db);
        // A different priority makes a separate row, giving two rows with priority 0 holding 9 and
        // priority 2 holding 7.
        new LongBitTree(7, new BackendContext("a", EventPriority.HIGHEST)).apply(db);
        Cursor c = db.rawQuery("select priority, next_request_ms from transport_contexts order by priority", null);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        assertEquals(9, c.getLong(1));
        c.moveToNext();
        assertEquals(2, c.getInt(0));
        assertEquals(7, c.getLong(1));
        c.close();
        db.close();
    }

    @Test
    public void onFailureRestoresTimestamp() {
        TimestampHolder holder = new TimestampHolder();
        holder.timestamp.set(5);
        // The failure callback puts back the timestamp it was given, overwriting the current 5
        // with 42.
        new LongBitTree(holder, 42).onFailure(new Exception());
        assertEquals(42, holder.timestamp.get());
    }

    @Test
    public void colorParamsDispatchAndPresenceBits() throws Exception {
        // Dispatch code 6 returns the default instance, which must be the one registered in
        // ProtoMessage.DEFAULTS.
        Object def = new ColorParams().dispatch(6, null);
        assertSame(def, ProtoMessage.DEFAULTS.get(ColorParams.class));
        ColorParamsBuilder builder = ColorParams.newBuilder();
        assertSame(def, builder.defaultInstance);
        assertNotSame(def, builder.instance);
        assertEquals((byte) 1, builder.instance.dispatch(1, null));
        assertSame(def, ((MessageSchemaInfo) builder.instance.dispatch(3, null)).defaultInstance);
        Field bits = ColorParams.class.getDeclaredField("bitField");
        bits.setAccessible(true);
        ColorParams.setPrimaryColor(builder.instance, new LiteralByteValue(new byte[] {1}));
        // Setting the primary color raises presence bit 2; the secondary then adds bit 8, giving
        // 10.
        assertEquals(2, bits.getInt(builder.instance));
        ColorParams.setSecondaryColor(builder.instance, ByteValue.EMPTY);
        assertEquals(10, bits.getInt(builder.instance));
        assertThrows(NullPointerException.class, () -> ColorParams.setPrimaryColor(builder.instance, null));
    }

    @Test
    public void fallbackEncodersThrow() {
        ValueEncoder unsupported = ThrowingHandler.INSTANCE;
        assertEquals("Unsupported: x", assertThrows(UnsupportedOperationException.class, () -> unsupported.accept("x", null)).getMessage());
        // The missing-encoder message names the value's class.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> MissingEncoderHandler.INSTANCE.accept(1, null)).getMessage().contains("java.lang.Integer"));
        assertEquals(1, SchemaSupport.REGISTERED.size());
        assertEquals(1, EncoderSupport.RETAINED.size());
    }

    @Test
    public void spanAndBufferStartIdle() {
        NoOpSpan.NOOP.recordDuration(1);
        NoOpSpan.NOOP.close();
        InputSource source = new InputSource() {};
        StreamBuffer buffer = new StreamBuffer(source);
        // A new buffer holds no items, is inactive, has no current item, and its handler links
        // back to the buffer and its source.
        assertTrue(buffer.items.isEmpty() && !buffer.active && buffer.current == null);
        assertSame(buffer, buffer.handler.buffer);
        assertSame(source, buffer.handler.source);
    }
}

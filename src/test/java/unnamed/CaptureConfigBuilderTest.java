/*
 * Plain JUnit tests of capture-config building and a few value types. A builder copied from a
 * built config gets its own tag map, and callbacks are deduplicated in first-seen order.
 * Implementation options are copied, or merged into an existing MultiValue. DelegatingSource
 * forwards to its source, group keys compare entries in set order, and NamedValue compares by
 * value.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;

public class CaptureConfigBuilderTest {
    @Test
    public void copiesConfigWithUnsharedTags() {
        // Copying round-trips through build(). The config's tags and the copy's tags are separate
        // maps, so writes to either stay out of the other, and an unset frame rate comes out as
        // FrameRates.UNSPECIFIED.
        CaptureConfigBuilder b = new CaptureConfigBuilder();
        b.template = 2;
        b.tags.entries.put("k", 1);
        CaptureConfig config = b.build();
        CaptureConfigBuilder copy = new CaptureConfigBuilder(config);
        copy.tags.entries.put("k", 2);
        config.tags.entries.put("j", 3);
        assertEquals(1, config.tags.entries.get("k"));
        assertNull(copy.tags.entries.get("j"));
        CaptureConfig built = copy.build();
        assertEquals(2, built.template);
        assertEquals(FrameRates.UNSPECIFIED, built.frameRateRange);
        assertEquals(2, built.tags.entries.get("k"));
    }

    @Test
    public void dropsEqualCallbacksInOrder() {
        CaptureCallback a = new CaptureCallback() {};
        CaptureCallback c = new CaptureCallback() {};
        CaptureConfigBuilder b = new CaptureConfigBuilder();
        // a, c, a collapses to a, c: the later duplicate is dropped, not moved to the end.
        b.addAllCameraCaptureCallbacks(List.of(a, c, a));
        assertEquals(List.of(a, c), b.build().callbacks);
    }

    @Test
    public void mergesOptions() {
        ConfigOption multi = new ConfigOption("m", MultiValue.class, null);
        ConfigOption io = IoExecutorConfig.IO_EXECUTOR_OPTION;
        MultiValue existing = MultiValue.create(), incoming = MultiValue.create();
        existing.values.add("a");
        incoming.values.add("b");
        MutableOptions source = MutableOptions.create();
        source.insertOption(multi, OptionPriority.OPTIONAL, incoming);
        source.insertOption(io, OptionPriority.OPTIONAL, "e");
        CaptureConfigBuilder b = new CaptureConfigBuilder();
        // Into an empty builder, the MultiValue is copied to a new object with the same values,
        // and the io option keeps its OPTIONAL priority.
        b.addAllImplementationOptions(source);
        OptionsBundle copied = b.build().options;
        assertNotSame(incoming, copied.retrieveOption(multi));
        assertEquals(List.of("b"), ((MultiValue) copied.retrieveOption(multi)).values);
        assertEquals(OptionPriority.OPTIONAL, copied.getOptionPriority(io));

        // With an existing REQUIRED MultiValue, merging appends the incoming values to that same
        // object in place (a, then b) and keeps the REQUIRED priority.
        b.options.insertOption(multi, OptionPriority.REQUIRED, existing);
        b.addAllImplementationOptions(source);
        assertSame(existing, b.options.retrieveOption(multi));
        assertEquals(List.of("a", "b"), existing.values);
        assertEquals(OptionPriority.REQUIRED, b.options.getOptionPriority(multi));
        // Retrieving an option that was never inserted throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MutableOptions.create().retrieveOption(io));
    }

    @Test
    public void delegatingSourceForwards() {
        Tags tags = MutableTags.create();
        // Tags and timestamp come from the source, and rotation reads 0 even though the source
        // defines none.
        FrameInfo info = new DelegatingSource(new CaptureResultSource() {
            public Tags getTags() { return tags; }
            public long getTimestamp() { return 42; }
        });
        assertSame(tags, info.getTags());
        assertEquals(42, info.getTimestamp());
        assertEquals(0, info.getRotationDegrees());
    }

    @Test
    public void groupKeysEqualInSameOrder() {
        // a and a2 are distinct lambdas that yield the same string 0, and c yields 1. Keys are
        // equal for equal strings in the same insertion order and differ when the order flips.
        CameraEntry a = () -> () -> "0", a2 = () -> () -> "0", c = () -> () -> "1";
        UseCaseGroupKey key = new UseCaseGroupKey(new LinkedHashSet<>(List.of(a, c)));
        assertEquals(key, new UseCaseGroupKey(new LinkedHashSet<>(List.of(a2, c))));
        assertNotEquals(key, new UseCaseGroupKey(new LinkedHashSet<>(List.of(c, a))));
    }

    @Test
    public void namedValueEqualsByValue() {
        assertEquals(new NamedValue("x"), new NamedValue("x"));
        // EMPTY hashes like a NamedValue holding null, and equality with a non-empty value fails
        // whichever side is asked.
        assertEquals(NamedValue.EMPTY.hashCode(), new NamedValue(null).hashCode());
        assertNotEquals(NamedValue.EMPTY, new NamedValue("x"));
        assertNotEquals(new NamedValue("x"), NamedValue.EMPTY);
    }
}

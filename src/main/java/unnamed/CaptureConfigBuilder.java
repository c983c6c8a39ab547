/*
 * Accumulates the parts of a capture request in mutable fields and turns them into an immutable
 * CaptureConfig with build(). The copy constructor seeds every field except result from an
 * existing config. Callers then add callbacks and merge options. build() copies surfaces,
 * callbacks, options and tags into fresh containers, so later edits to the builder do not reach a
 * config already built.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureConfigBuilder {
    public final HashSet surfaces = new HashSet();
    public MutableOptions options = MutableOptions.create();
    public int template = -1;
    public Range frameRateRange = FrameRates.UNSPECIFIED;
    public final ArrayList callbacks = new ArrayList();
    public boolean repeating = false;
    public MutableTags tags = MutableTags.create();
    public CaptureResultSource result;

    public CaptureConfigBuilder(CaptureConfig config) {
        this.surfaces.addAll(config.surfaces);
        this.options = MutableOptions.copyOf(config.options);
        this.template = config.template;
        this.frameRateRange = config.frameRateRange;
        this.callbacks.addAll(config.callbacks);
        this.repeating = config.repeating;

        // Tags are copied entry by entry into a new map, so the builder's MutableTags never shares
        // the source config's map.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        Tags tagBundle = config.tags;

        for (String key : tagBundle.entries.keySet()) {
            arrayMap.put(key, tagBundle.entries.get(key));
        }

        this.tags = new MutableTags(arrayMap);
    }

    public CaptureConfigBuilder() {
    }

    public final void addAllCameraCaptureCallbacks(Collection collection) {
        for (CaptureCallback callback : (Collection<CaptureCallback>) collection) {
            addCameraCaptureCallback(callback);
        }
    }

    /**
     * Duplicates are found with equals through ArrayList.contains, so adding the same callback
     * twice keeps one entry in first-insertion order.
     */
    public final void addCameraCaptureCallback(CaptureCallback callback) {
        if (this.callbacks.contains(callback)) {
            return;
        }
        this.callbacks.add(callback);
    }

    /**
     * Merges each option of source into this builder. When the builder already holds a MultiValue
     * for an option, the incoming values are appended to it and the existing priority is kept.
     * Otherwise the source value is inserted at the source's priority.
     */
    public final void addAllImplementationOptions(OptionSource source) {
        for (ConfigOption option : (Set<ConfigOption>) source.listOptions()) {
            Object existing = null;
            // A missing option is reported as IllegalArgumentException and treated as absent, so
            // the option is inserted fresh.
            try {
                existing = this.options.retrieveOption(option);
            } catch (IllegalArgumentException ignored) {
                // intentionally empty
            }

            Object value = source.retrieveOption(option);
            if (existing instanceof MultiValue) {
                MultiValue incoming = (MultiValue) value;
                // Throws NullPointerException when the source value is null while the builder
                // holds a MultiValue.
                incoming.getClass();
                List list = Collections.unmodifiableList(new ArrayList<>(incoming.values));
                ((MultiValue) existing).values.addAll(list);
                continue;
            }
            // An incoming MultiValue is copied into a new one, so later appends in the builder do
            // not change the source's list.
            if (value instanceof MultiValue) {
                MultiValue copy = MultiValue.create();
                List list = Collections.unmodifiableList(new ArrayList<>(((MultiValue) value).values));
                copy.values.addAll(list);
                value = copy;
            }
            this.options.insertOption(option, source.getOptionPriority(option), value);
        }
    }

    public final CaptureConfig build() {
        ArrayList surfaceList = new ArrayList<>(this.surfaces);
        OptionsBundle optionsBundle = OptionsBundle.from(this.options);
        ArrayList callbackList = new ArrayList<>(this.callbacks);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        MutableTags tagBundle = this.tags;
        for (String key : tagBundle.entries.keySet()) {
            arrayMap.put(key, tagBundle.entries.get(key));
        }
        return new CaptureConfig(surfaceList, optionsBundle, this.template, this.frameRateRange, callbackList, this.repeating, new Tags(arrayMap), this.result);
    }
}

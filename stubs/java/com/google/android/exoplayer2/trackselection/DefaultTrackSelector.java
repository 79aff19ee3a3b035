// Stand-in for ExoPlayer's com.google.android.exoplayer2.trackselection.DefaultTrackSelector (2.9.x):
// keeps its Parameters (per-renderer selection overrides and disabled flags) and applies them;
// without an override, video adapts over its first group and text stays off.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DefaultTrackSelector extends MappingTrackSelector {

    /** The chosen tracks of one group, set by the app for one renderer. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
            this.length = tracks.length;
        }
    }

    /** Immutable selection settings. */
    public static final class Parameters {
        public static final Parameters DEFAULT = new Parameters(new SparseArray<>(), new SparseBooleanArray());

        private final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides;
        private final SparseBooleanArray rendererDisabledFlags;

        Parameters(SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides, SparseBooleanArray rendererDisabledFlags) {
            this.selectionOverrides = selectionOverrides;
            this.rendererDisabledFlags = rendererDisabledFlags;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return rendererDisabledFlags.get(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides != null ? overrides.get(groups) : null;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    /** Builds Parameters. */
    public static final class ParametersBuilder {
        private final SparseArray<Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new SparseArray<>();
        private final SparseBooleanArray rendererDisabledFlags;

        public ParametersBuilder() {
            this(Parameters.DEFAULT);
        }

        private ParametersBuilder(Parameters initialValues) {
            for (int i = 0; i < initialValues.selectionOverrides.size(); i++) {
                selectionOverrides.put(initialValues.selectionOverrides.keyAt(i),
                        new HashMap<>(initialValues.selectionOverrides.valueAt(i)));
            }
            rendererDisabledFlags = initialValues.rendererDisabledFlags.clone();
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                rendererDisabledFlags.put(rendererIndex, true);
            } else {
                rendererDisabledFlags.delete(rendererIndex);
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            if (overrides == null) {
                overrides = new HashMap<>();
                selectionOverrides.put(rendererIndex, overrides);
            }
            overrides.put(groups, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            selectionOverrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            SparseArray<Map<TrackGroupArray, SelectionOverride>> copy = new SparseArray<>();
            for (int i = 0; i < selectionOverrides.size(); i++) {
                copy.put(selectionOverrides.keyAt(i), new HashMap<>(selectionOverrides.valueAt(i)));
            }
            return new Parameters(copy, rendererDisabledFlags.clone());
        }
    }

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private Parameters parameters = Parameters.DEFAULT;

    public DefaultTrackSelector() {
        this(new AdaptiveTrackSelection.Factory());
    }

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
        invalidate();
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    @Deprecated
    public final void setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
        setParameters(buildUponParameters().setSelectionOverride(rendererIndex, groups, override).build());
    }

    @Deprecated
    public final void clearSelectionOverrides(int rendererIndex) {
        setParameters(buildUponParameters().clearSelectionOverrides(rendererIndex).build());
    }

    @Deprecated
    public final void setRendererDisabled(int rendererIndex, boolean disabled) {
        setParameters(buildUponParameters().setRendererDisabled(rendererIndex, disabled).build());
    }

    @Override
    protected TrackSelection selectTracks(int rendererIndex, int rendererType, TrackGroupArray groups) {
        if (parameters.getRendererDisabled(rendererIndex) || groups.length == 0) return null;
        SelectionOverride override = parameters.getSelectionOverride(rendererIndex, groups);
        if (override != null && override.groupIndex >= 0 && override.groupIndex < groups.length) {
            TrackGroup group = groups.get(override.groupIndex);
            return override.length == 1 ? new FixedTrackSelection(group, override.tracks[0])
                    : adaptiveTrackSelectionFactory.createTrackSelection(group, getBandwidthMeter(), override.tracks);
        }
        if (rendererType == C.TRACK_TYPE_TEXT || rendererType == C.TRACK_TYPE_METADATA) return null;
        TrackGroup group = groups.get(0);
        if (rendererType == C.TRACK_TYPE_VIDEO && group.length > 1) {
            int[] tracks = new int[group.length];
            for (int i = 0; i < tracks.length; i++) tracks[i] = i;
            return adaptiveTrackSelectionFactory.createTrackSelection(group, getBandwidthMeter(), tracks);
        }
        return new FixedTrackSelection(group, 0);
    }
}

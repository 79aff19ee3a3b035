package com.lansavan.app.commonUtils.exoplayerUtils;

/**
 * One entry of the subtitle choice: where the track sits in the player's track groups, and the
 * name shown for it. The "Disable subtitles" entry uses -1 for both indices.
 */
public class SubtitlesObject {

    private int trackIndex;
    private int groupIndex;
    private String name;

    public SubtitlesObject(int trackIndex, int groupIndex, String name) {
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.name = name;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getName() {
        return name;
    }

    public int getTrackIndex() {
        return trackIndex;
    }
}

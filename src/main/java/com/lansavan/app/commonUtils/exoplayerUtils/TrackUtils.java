package com.lansavan.app.commonUtils.exoplayerUtils;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

/**
 * Names player tracks for the quality and subtitle choices.
 */
public class TrackUtils {

    /**
     * A video track is named by its resolution, e.g. "1280x720", which the quality choice maps to
     * a label. Other tracks are named by their language, e.g. "en" gives "English", else by their
     * id.
     */
    public static String getTrackName(Format format) {
        if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
            return format.width + "x" + format.height;
        }
        if (format.language != null && format.language.length() > 0 && !format.language.equals("und")) {
            // Stream tracks carry a code such as "en"; side-loaded subtitles carry their label.
            return format.language.length() <= 3 ? new Locale(format.language).getDisplayLanguage() : format.language;
        }
        if (format.id != null) {
            return format.id;
        }
        return "Unknown";
    }
}

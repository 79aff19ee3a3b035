/*
 * Holds shared string key constants, so code writing a value under a key and code reading it back
 * spell it identically.
 */
package com.lansavan.app.commonUtils;

public class ParamsKeys {
    public static final String MEDIA_URL = "mediaUrl";
    public static final String MEDIA_ID = "mediaId";
    public static final String EPISODE_POJO = "episodePojo";
    public static final String MEDIA_POJO = "mediaPojo";
    public static final String SEASON_POJO = "seasonPojo";
    public static final String IS_TRAILER = "istrailer";
}

package com.lansavan.app.nui.commonPojos.media;

import java.util.List;

/**
 * One season of a series with its episodes. seasonNumber is boxed, like episodeNumber in Episode;
 * a title with only extras has a single season numbered 0.
 */
public class Season {

    private String seasonId;
    private Integer seasonNumber;
    private List<Episode> episodeList;

    public List<Episode> getEpisodeList() {
        return episodeList;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }
}

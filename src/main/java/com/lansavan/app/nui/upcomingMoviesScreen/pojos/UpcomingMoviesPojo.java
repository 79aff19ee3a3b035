package com.lansavan.app.nui.upcomingMoviesScreen.pojos;

/**
 * One upcoming title with its teaser. bookmarked (a reminder is set) and readyToPlay (its row
 * plays the teaser) are screen state, not sent by the backend; they travel along when the movie is
 * stored in the reminder list. getRatedText is worked out from censorRating, as in
 * MediaContentPojo.
 */
public class UpcomingMoviesPojo {

    private String id;
    public String title;
    private String subTitle;
    private String subTitle2;
    private String description;
    private String censorRating;
    private String landscapePosterId;
    private String teaserUrl;
    private boolean bookmarked;
    private boolean readyToPlay;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    /**
     * "18+" and up gives "A", 16 or 17 gives "U", lower gives "UA"; no rating or no "+" gives "".
     */
    public String getRatedText() {
        try {
            if (censorRating == null || !censorRating.contains("+"))
                return "";
            int rating = Integer.parseInt(censorRating.split("\\+")[0]);
            if (rating >= 18)
                return "A";
            return rating >= 16 ? "U" : "UA";
        } catch (Exception e) {
            return "";
        }
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitle2() {
        return subTitle2;
    }

    public String getTeaserUrl() {
        return teaserUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isReadyToPlay() {
        return readyToPlay;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setReadyToPlay(boolean readyToPlay) {
        this.readyToPlay = readyToPlay;
    }
}

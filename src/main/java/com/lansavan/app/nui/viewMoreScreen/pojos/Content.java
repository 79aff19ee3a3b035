package com.lansavan.app.nui.viewMoreScreen.pojos;

/**
 * One title in a category page. The field names match MediaContentPojo, so the JSON of a Content
 * reads back as one. getRatedText is worked out from censorRating, as in MediaContentPojo.
 */
public class Content {

    private String id;
    private String title;
    private String censorRating;
    private String portraitPosterId;
    private String landscapePosterId;
    private String trailerPosterId;

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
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

    public String getTitle() {
        return title;
    }

    public String getTrailerPosterId() {
        return trailerPosterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailerPosterId(String trailerPosterId) {
        this.trailerPosterId = trailerPosterId;
    }
}

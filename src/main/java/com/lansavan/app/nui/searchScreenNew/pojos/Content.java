package com.lansavan.app.nui.searchScreenNew.pojos;

/**
 * One search result. getRatedText is worked out from censorRating, as in MediaContentPojo.
 */
public class Content {

    private String id;
    private String title;
    private String censorRating;
    private String landscapePosterId;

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

    public String getTitle() {
        return title;
    }
}

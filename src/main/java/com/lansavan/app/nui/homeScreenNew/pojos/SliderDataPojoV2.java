package com.lansavan.app.nui.homeScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home slider slide. sliderType "MEDIA" opens the title mediaId, "URL" opens sliderURL.
 * isARated and getRatedText are worked out from censorRating, as in MediaContentPojo.
 */
public class SliderDataPojoV2 {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mediaId")
    @Expose
    private String mediaId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("censorRating")
    @Expose
    private String censorRating;
    @SerializedName("portraitPosterId")
    @Expose
    private String portraitPosterId;
    @SerializedName("landscapePosterId")
    @Expose
    private String landscapePosterId;
    @SerializedName("sliderType")
    @Expose
    private String sliderType;
    @SerializedName("sliderURL")
    @Expose
    private String sliderURL;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public String getMediaId() {
        return mediaId;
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

    public String getSliderType() {
        return sliderType;
    }

    public String getSliderURL() {
        return sliderURL;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Adult when the number before "+" is 18 or more; a rating that cannot be parsed counts as
     * adult, as in MediaContentPojo.
     */
    public boolean isARated() {
        try {
            if (censorRating == null || !censorRating.contains("+"))
                return false;
            return Integer.parseInt(censorRating.split("\\+")[0]) >= 18;
        } catch (Exception e) {
            return true;
        }
    }
}

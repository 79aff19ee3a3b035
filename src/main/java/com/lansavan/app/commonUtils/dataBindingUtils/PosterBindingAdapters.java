/*
 * Static helpers for poster image views and small badge text views, holding no state of their own.
 * loadPosterImage uses the slider flag, the type string and two flags to pick an image source, a
 * placeholder and whether to round the corners, then hands the request to Glide. The source is a
 * "more" drawable, the name used as a complete URL, or the name appended to
 * ApiUrls.imagesDownloadUrl. setAdaptiveText hides empty text and sizes other text by its length.
 */
package com.lansavan.app.commonUtils.dataBindingUtils;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansavan.app.R;
import com.lansavan.app.commonUtils.ApiUrls;
import com.lansavan.app.commonUtils.commonConstants.PosterViewTypes;
import com.lansavan.app.commonUtils.imageUtils.RoundedCornersTransform;

public class PosterBindingAdapters {

    /**
     * Null name and type become empty strings. The branches are checked in order: slider first,
     * then landscape, then any other non-empty type that is not portrait, then an empty or
     * portrait type. For example, type "LANDSCAPE" with isMoreItem true and a null name loads
     * show_more_landscape with the slider placeholder and all corners rounded at 10.
     */
    public static void loadPosterImage(ImageView imageView, String imageName, String type, boolean isMoreItem, boolean isSlider, boolean isStaticURL) {
        String imageDownloadUrl = ApiUrls.imagesDownloadUrl;
        if (imageName == null)
            imageName = "";
        if (type == null)
            type = "";

        // The slider branch ignores type, isMoreItem and isStaticURL, always prefixes the base URL
        // and applies no corner rounding.
        if (isSlider) {
            Glide.with(imageView.getContext())
                    .load(imageDownloadUrl + imageName)
                    .placeholder(R.drawable.slider_placeholder)
                    .into(imageView);
            return;

        }
        // After the defaults above, type is never null. This branch takes every non-empty type
        // that is not "portrait" in any letter case.
        if (type != null && !type.equalsIgnoreCase("") && !type.equalsIgnoreCase(PosterViewTypes.portrait.toString())) {
            if (type.equalsIgnoreCase(PosterViewTypes.landscape.toString())) {
                // The more tile is used only when the name is empty, so a more item that has a
                // name loads that image normally.
                if (isMoreItem && imageName.equalsIgnoreCase("")) {
                    Glide.with(imageView.getContext())
                            .load(R.drawable.show_more_landscape)
                            .placeholder(R.drawable.slider_placeholder)
                            .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                            .into(imageView);
                } else {
                    // With isStaticURL set, imageName is loaded as a complete URL with no base
                    // prefix.
                    if (isStaticURL) {
                        Glide.with(imageView.getContext())
                                .load(imageName)
                                .placeholder(R.drawable.slider_placeholder)
                                .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                                .into(imageView);
                    } else {
                        Glide.with(imageView.getContext())
                                .load(imageDownloadUrl + imageName)
                                .placeholder(R.drawable.slider_placeholder)
                                .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                                .into(imageView);
                    }
                }

            } else if (isMoreItem && imageName.equalsIgnoreCase("")) {
                // A type that is neither portrait nor landscape, on a more item with an empty
                // name, falls back to the portrait "more" image and the default poster
                // placeholder.
                Glide.with(imageView.getContext())
                        .load(R.drawable.more_image)
                        .placeholder(R.drawable.default_poster)
                        .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                        .into(imageView);
            } else {
                // For these other types, isStaticURL is ignored and the base URL is always
                // prefixed.
                Glide.with(imageView.getContext())
                        .load(imageDownloadUrl + imageName)
                        .placeholder(R.drawable.default_poster)
                        .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                        .into(imageView);
            }
        } else {
            // An empty type or "portrait" uses the default poster placeholder, with the same
            // "more" and static-URL choices as landscape.
            if (isMoreItem && imageName.equalsIgnoreCase("")) {
                Glide.with(imageView.getContext())
                        .load(R.drawable.more_image)
                        .placeholder(R.drawable.default_poster)
                        .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                        .into(imageView);
            } else {
                if (isStaticURL) {
                    Glide.with(imageView.getContext())
                            .load(imageName)
                            .placeholder(R.drawable.default_poster)
                            .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext())
                            .load(imageDownloadUrl + imageName)
                            .placeholder(R.drawable.default_poster)
                            .transform(new RoundedCornersTransform(imageView.getContext(), 10, 0, RoundedCornersTransform.CornerType.ALL))
                            .into(imageView);
                }
            }
        }
    }

    /**
     * The text is set before the check, so null or empty text clears the view and then hides it.
     * Otherwise the view is shown, centred and without font padding, at 12sp for one character
     * (for example "A") or 9sp for longer text (for example "HD").
     */
    public static void setAdaptiveText(TextView textView, String text) {
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        if (text == null || text.equalsIgnoreCase("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (text.length() < 2) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            }

        }
    }

}

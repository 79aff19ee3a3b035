/*
 * Computes pixel sizes for grid items, cards and banners from the screen dimensions that AppUtils
 * returns, so sizes scale with the device. Every method reads the screen width on each call and
 * returns a new LayoutParams object, so changing one result does not affect views sized by another
 * call. Most sizes keep a 16:9 shape by computing height as width * 9 / 16 in integer math. Where
 * margins are set they are fixed raw pixel values of 10 or 0 and do not scale with screen density.
 */
package com.lansavan.app.commonUtils.responsivenessUtils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lansavan.app.commonUtils.AppUtils;

public class LayoutParamsHelper {

    /**
     * Chooses one of three size rules. The tablet test runs first, so a device that is both a
     * tablet and tall uses the tablet rule. Example for a 1080 x 2340 screen: tablet gives 360 x
     * 632, tall gives 360 x 497 and normal gives 284 x 468, with the (int) casts truncating 632.4,
     * 497.8 and 284.2.
     */
    public static RelativeLayout.LayoutParams getGridItemLayoutParams(Context context) {
        int screenHeight = AppUtils.getScreenHeight(context);
        int screenWidth = AppUtils.getScreenWidth(context);
        int itemWidth;
        int itemHeight;
        if (AppUtils.isTablet(context)) {
            // Tablet specific parameters
            itemWidth = screenWidth / 3;
            itemHeight = (int) (screenHeight / 3.7);
        } else if (AppUtils.isTallScreen(context)) {
            // Tall screen specific parameters
            itemWidth = screenWidth / 3;
            itemHeight = (int) (screenHeight / 4.7);
        } else {
            // Normal screen parameters
            itemWidth = (int) (screenWidth / 3.8);
            itemHeight = screenHeight / 5;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                itemWidth,
                itemHeight
        );
        // setMargins takes pixels, so these 10-pixel gaps are physically smaller on denser
        // screens.
        params.setMargins(10, 10, 10, 10);

        return params;
    }


    /**
     * The flag picks a tall card of one third of the screen width or a 16:9 card of width / 2.5.
     * On a 1080-pixel screen these give 360 x 520 and 432 x 243.
     */
    public static RelativeLayout.LayoutParams getCardLayoutParams(Context context, boolean isHorizontal) {
        int width;
        int height;
        int screenWidth = AppUtils.getScreenWidth(context);

        if (isHorizontal) {
            width = screenWidth / 3;
            // Evaluated as (width * 3) / 2, then minus 20: a width of 360 gives 540 - 20 = 520.
            height = width * 3 / 2 - 20;
        } else {
            width = (int) (screenWidth / 2.5);
            // Multiplying before dividing keeps precision: 432 * 9 = 3888, and 3888 / 16 = 243.
            height = (width * 9) / 16;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Only left and right margins are set, so cards placed side by side get spacing while the
        // height stays as computed.
        params.setMargins(10, 0, 10, 0);
        return params;
    }

    /**
     * The vertical shape matches the tall card of getCardLayoutParams. The other shape is wider:
     * on a 1080-pixel screen, 1080 / 1.6 gives 675 x 379. No margins are set, so any spacing must
     * come from the parent.
     */
    public static RelativeLayout.LayoutParams getWideCardLayoutParams(Context context, boolean isVertical) {
        int width;
        int height;
        int screenWidth = AppUtils.getScreenWidth(context);

        if (isVertical) {
            width = screenWidth / 3;
            height = width * 3 / 2 - 20; // Portrait mode
        } else {
            width = (int) (screenWidth / 1.6);
            height = (width * 9) / 16; // Maintain 16:9 aspect ratio for landscape
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }


    public static FrameLayout.LayoutParams getFullWidthFrameParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // On a 1080-pixel screen, 9720 / 16 = 607.5 truncates to 607. These are FrameLayout params
        // for a FrameLayout parent, unlike the RelativeLayout params the other methods return.
        int height = (screenWidth * 9) / 16; // Maintain 16:9 aspect ratio
        return new FrameLayout.LayoutParams(screenWidth, height);
    }

    public static RelativeLayout.LayoutParams getLargeLayoutParams(Context context) {
        AppUtils.getScreenHeight(context);
        int screenWidth = AppUtils.getScreenWidth(context);

        // On a 1080-pixel screen, 1080 / 1.2 gives 900 wide and 506 high.
        int width = (int) (screenWidth / 1.2);
        // Maintain a 16:9 aspect ratio
        int height = width * 9 / 16;

        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams getFullWidthBannerParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // On a 1080-pixel screen this is 1080 x 607, with 10 pixels of margin on every side.
        int height = (screenWidth * 9) / 16; // Maintain 16:9 aspect ratio
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, height);
        layoutParams.setMargins(10, 10, 10, 10);
        return layoutParams;
    }


    public static RelativeLayout.LayoutParams getMarginedFullWidthParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Same arithmetic as getFullWidthBannerParams: 1080 wide gives 607 high.
        int height = (screenWidth * 9) / 16; // Maintain 16:9 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        params.setMargins(10, 10, 10, 10); // Add some margin
        return params;
    }

    public static RelativeLayout.LayoutParams getTwoThirdsWidthParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // On a 1080-pixel screen, 1080 / 1.5 gives 720 wide and 405 high.
        int width = (int) (screenWidth / 1.5); // 2/3rd of the screen width
        int height = (width * 9) / 16; // Maintain 16:9 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(10, 10, 10, 10); // Add some margin
        return params;
    }

    public static RelativeLayout.LayoutParams getMediumLayoutParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Same size as the landscape branch of getWideCardLayoutParams: a 1080-pixel screen gives
        // 675 x 379, with no margins.
        int width = (int) (screenWidth / 1.6);
        int height = (width * 9) / 16; // Maintain 16:9 aspect ratio

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        return params;
    }

    public static RelativeLayout.LayoutParams getHalfWidthMarginParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int width = screenWidth / 2; // Takes half the screen width
        // Multiplication comes first: 540 * 9 / 16 = 303, whereas dividing first would give 33 * 9
        // = 297.
        int height = (width * 9) / 16; // Maintain 16:9 aspect ratio

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(10, 10, 10, 10); // Add some margin
        return params;
    }

    public static RelativeLayout.LayoutParams getHalfWidthPaddedParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int width = screenWidth / 2; // Takes half the screen width
        // On a 1080-pixel screen this is 540 x 303 with 10-pixel margins, the same as
        // getHalfWidthMarginParams.
        int height = (width * 9) / 16; // Maintain 16:9 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(10, 10, 10, 10); // Add some margin
        return params;
    }


}

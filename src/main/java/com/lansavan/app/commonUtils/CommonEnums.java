/*
 * Declares eight shared constants; their declaration order fixes each one's ordinal.
 */
package com.lansavan.app.commonUtils;

public enum  CommonEnums {
    MORESCREEN,
    POSTERSCREEN,
    DOWNLOAD_SUBS,
    CONTINUE_WATCHING_SUBS,
    AL_READY_SUBS,
    SKIP_FINISHED,
    SUBSCRIPTION_SCREEN,
    MEDIA_LANDING_SCREEN
}

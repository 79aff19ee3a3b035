/*
 * Two poster orientations, whose names PosterBindingAdapters compares case-insensitively with type
 * strings.
 */
package com.lansavan.app.commonUtils.commonConstants;

public enum PosterViewTypes {
portrait,
    landscape
}

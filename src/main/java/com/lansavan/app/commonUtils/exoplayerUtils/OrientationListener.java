package com.lansavan.app.commonUtils.exoplayerUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Turns the sensor's rotation degrees into portrait or landscape and tells the listener each time
 * that changes, as Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
 */
public class OrientationListener extends OrientationEventListener {

    public interface OrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    private OrientationChangeListener orientationChangeListener;
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public OrientationListener(Context context) {
        super(context);
    }

    public void setOrientationChangeListener(OrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    /**
     * Within 30 degrees of upright or upside down counts as portrait, within 30 degrees of either
     * side as landscape. Angles in between keep the last orientation, so small tilts do not flip.
     */
    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN || orientationChangeListener == null) {
            return;
        }
        int orientation;
        if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            orientationChangeListener.onOrientationChanged(orientation);
        }
    }
}

package com.lansavan.app.commonUtils.dataBindingUtils.models;

import androidx.databinding.BaseObservable;

// notifyPropertyChanged(0) refreshes every bound property
public class DataBindingCommonPropertyPojo extends BaseObservable {

    /**
     * true until the screen's content has loaded, so the progress bar shows first.
     */
    private boolean progressBarVisivility = true;

    public boolean isProgressBarVisivility() {
        return progressBarVisivility;
    }

    public void setProgressBarVisivility(boolean progressBarVisivility) {
        this.progressBarVisivility = progressBarVisivility;
        notifyPropertyChanged(0);
    }
}

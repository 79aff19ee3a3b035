package com.lansavan.app.commonUtils.eventBusEvents;

/**
 * Asks the home screen to show a tab: 1 is home, 3 is downloads.
 */
public class NavigateToScreenEvent {

    private int screenId;

    public NavigateToScreenEvent(int screenId) {
        this.screenId = screenId;
    }

    public int getScreenId() {
        return screenId;
    }
}

package com.lansavan.app.nui.viewMoreScreen.pojos;

import java.util.List;

/**
 * One page of titles in a category; content is null when the backend sends none.
 */
public class ViewMorePojo {

    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}

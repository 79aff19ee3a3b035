package com.lansavan.app.nui.searchScreenNew.pojos;

import java.util.List;

/**
 * One page of search results; content is null when the backend sends none.
 */
public class SearchDataPojo {

    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }
}

package com.lansavan.app.commonUtils.commonPojos;

import java.util.ArrayList;

/**
 * One page of a paged list from the backend; content holds that page's items.
 */
public class PageableResponse<T> {

    private ArrayList<T> content;

    public ArrayList<T> getContent() {
        return content;
    }
}

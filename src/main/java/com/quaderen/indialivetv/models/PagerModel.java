package com.quaderen.indialivetv.models;

/**
 * One tab: its title and the URL of its page.
 */
public class PagerModel {

    // Local variable
    private String mPageTitle, mPageUrl;

    /**
     * Stores both values as given, null included.
     */
    public PagerModel(String pageTitle, String pageUrl) {
        mPageTitle = pageTitle;
        mPageUrl = pageUrl;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

}

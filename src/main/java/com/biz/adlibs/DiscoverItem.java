package com.biz.adlibs;

/**
 * Art, title and line of text for one page of the Discover exercise banner.
 */
public class DiscoverItem {
    private final int imageResId;
    private final String title;
    private final String desc;

    public DiscoverItem(int imageResId, String title, String desc) {
        this.imageResId = imageResId;
        this.title = title;
        this.desc = desc;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

package com.norralix.gruporic.videos;

/**
 * One sort option: the text shown and the type code that is sent back.
 */
public class VideoFilter {

    private String name;
    private int type;

    public VideoFilter(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

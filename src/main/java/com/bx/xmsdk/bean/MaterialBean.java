package com.bx.xmsdk.bean;

/**
 * An entry's material (placeEnter).
 */
public class MaterialBean {
    public String materialPath;
    public String title;

    public String getMaterialPath() {
        return materialPath;
    }

    public String getTitle() {
        return title;
    }
}

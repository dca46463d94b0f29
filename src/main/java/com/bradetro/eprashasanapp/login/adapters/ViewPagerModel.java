/*
 * Plain holder set once by the constructor and read through public fields; mIcon is an int image
 * resource id.
 */
package com.bradetro.eprashasanapp.login.adapters;

/**
 * One page of the start banner: a heading, a sub heading and an image resource.
 */
public class ViewPagerModel {
    public String heading;
    public String subHeading;
    public int mIcon;

    public ViewPagerModel(String heading, String subHeading, int mIcon) {
        this.heading = heading;
        this.subHeading = subHeading;
        this.mIcon = mIcon;
    }
}

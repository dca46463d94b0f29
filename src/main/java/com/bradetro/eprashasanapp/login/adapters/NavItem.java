/*
 * Plain holder read directly through its public fields; the icon is an int resource id.
 */
package com.bradetro.eprashasanapp.login.adapters;

/**
 * One row of the side menu: a title and an icon resource.
 */
public class NavItem {
    public String mTitle;
    public int mIcon;

    public NavItem(String title, int icon) {
        mTitle = title;
        mIcon = icon;
    }
}

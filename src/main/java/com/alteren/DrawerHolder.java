package com.alteren;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of the drawer header: the signed-in user's name, picture and roles. */
public final class DrawerHolder {
    public final TextView nameView;
    public final ImageView avatarView;
    public final TextView rolesView;

    public DrawerHolder(TextView nameView, ImageView avatarView, TextView rolesView) {
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.rolesView = rolesView;
    }
}

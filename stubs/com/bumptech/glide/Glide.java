// Stand-in for Glide: with(activity).load(drawable).into(view) shows that drawable.
package com.bumptech.glide;

import android.app.Activity;
import android.widget.ImageView;

public class Glide {
    private int resource;

    public static Glide with(Activity activity) {
        return new Glide();
    }

    public Glide load(int resource) {
        this.resource = resource;
        return this;
    }

    public void into(ImageView view) {
        // Shows it at once; Glide loads asynchronously.
        view.setImageResource(resource);
    }
}

// Stand-in for com.youth.banner.loader.ImageLoader of the banner library's 1.4 API (not served by
// any registry): how Banner turns each image entry into a view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the view of a banner page and loads its image into it.
 */
public abstract class ImageLoader {

    /**
     * Loads the image at path (whatever was passed to Banner.setImages) into imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

// Stand-in for com.huantansheng.easyphotos.engine.ImageEngine (the photo album library is not
// served by any registry): how the album loads its pictures.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads album pictures into views; the app supplies one built on its image library.
 */
public interface ImageEngine {

    /**
     * Loads the photo at uri into imageView.
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}

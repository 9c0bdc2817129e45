// Stand-in for com.huantansheng.easyphotos.EasyPhotos (the photo album library is not served by any
// registry). The album is not rebuilt: choosing goes through the system's image picker, and the
// result comes back in the library's form (an ArrayList<Photo> under RESULT_PHOTOS).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point for choosing photos.
 */
public class EasyPhotos {

    /** Result extra: the chosen photos as an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * Prepares an album for the activity; {@link AlbumBuilder#start(int)} opens it and the
     * activity's onActivityResult gets the choice with that request code.
     *
     * @param isShowCamera whether the album offers the camera; the system picker decides that
     *                     itself
     * @param imageEngine  the album's thumbnail loader; the system picker draws its own
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}

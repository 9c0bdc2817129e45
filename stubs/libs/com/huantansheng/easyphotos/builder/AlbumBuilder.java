// Stand-in for com.huantansheng.easyphotos.builder.AlbumBuilder (the photo album library is not
// served by any registry): opens the photo chooser for a result.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * An album set up for one activity.
 */
public class AlbumBuilder {

    private final Activity activity;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the chooser; the activity gets RESULT_OK and the photos (EasyPhotos.RESULT_PHOTOS)
     * with requestCode, or RESULT_CANCELED when nothing was chosen.
     */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}

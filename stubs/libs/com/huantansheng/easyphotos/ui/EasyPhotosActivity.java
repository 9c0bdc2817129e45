// Stand-in for com.huantansheng.easyphotos.ui.EasyPhotosActivity (the photo album library is not
// served by any registry): instead of its own album it hands the choice to the system's image
// picker and passes the chosen image back in the library's result form. It must be declared in
// the app's manifest.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Starts the system's image picker (ACTION_GET_CONTENT, image/*) and finishes with RESULT_OK and
 * an ArrayList holding one Photo for the chosen image, or RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (resultCode == RESULT_OK && uri != null) {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(uri));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

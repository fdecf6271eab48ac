/*
 * Picasso callback that closes the progress dialog held by its ProfileLoadListener whether the
 * profile image loads or fails, so neither outcome leaves the spinner showing.
 */
package com.elrilor.moneybazar;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final ProfileLoadListener loadListener;

    public ImageLoadCallback(ProfileLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onSuccess() {
        loadListener.dialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
        loadListener.dialog.dismiss();
    }
}

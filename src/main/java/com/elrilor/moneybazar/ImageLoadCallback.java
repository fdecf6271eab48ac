package com.elrilor.moneybazar;

import d.d.a.e_2;

public class ImageLoadCallback implements e_2 {
    public final ProfileLoadListener loadListener;

    public ImageLoadCallback(ProfileLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void b() {
        loadListener.dialog.dismiss();
    }

    @Override
    public void a(Exception e) {
        loadListener.dialog.dismiss();
    }
}

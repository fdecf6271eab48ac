/*
 * Stand-in for the banner AdView (an ad service, not rebuilt): fetches nothing and shows a plain
 * "Ad" label. A load succeeds and tells the listener; a click on a loaded banner reports clicked,
 * opened and then, the user being back, closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import d.c.b.a.a.c_2;
import d.c.b.a.a.e_2;

public class AdView extends TextView {
    private c_2 listener;
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setOnClickListener(view -> {
            if (loaded && listener != null) {
                listener.C();
                listener.F();
                listener.c();
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.z();
                listener.k();
            }
        });
    }
}

/*
 * Stand-in for the lucky wheel's pie (library not served): draws each piece as a slice of its
 * colour with its label, and turns to a piece at once, without animation.
 */
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PielView extends View {
    List<h.a.b.a> pieces = new ArrayList<>();
    int rounds;
    LuckyWheelView.a listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PielView(Context context) {
        super(context);
    }

    /** Turns the wheel so that the piece at index (0-based) stops under the top pointer, and reports it. */
    public void b(final int index, float rotation, boolean startSlow) {
        float sweep = 360f / pieces.size();
        setRotation(360f * rounds - (index * sweep + sweep / 2));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(index);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pieces.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        RectF bounds = new RectF(0, 0, size, size);
        float sweep = 360f / pieces.size();
        paint.setTextSize(size / 14);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = 0; k < pieces.size(); k++) {
            float start = -90 + k * sweep;
            paint.setColor(pieces.get(k).b);
            canvas.drawArc(bounds, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(pieces.get(k).a, (float) (size / 2 + size / 3 * Math.cos(middle)),
                    (float) (size / 2 + size / 3 * Math.sin(middle)), paint);
        }
    }
}

/* Stand-in for the lucky wheel view (library not served): a frame holding the wheel, PielView m. */
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class LuckyWheelView extends FrameLayout {
    /** Told the index of the piece that the wheel stopped on. */
    public interface a {
        void a(int index);
    }

    public final PielView m;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new PielView(context);
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<h.a.b.a> pieces) {
        m.pieces = pieces;
        m.invalidate();
    }

    public void setRound(int rounds) {
        m.rounds = rounds;
    }

    public void setLuckyRoundItemSelectedListener(a listener) {
        m.listener = listener;
    }
}

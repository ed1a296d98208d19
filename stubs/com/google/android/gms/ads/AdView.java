// Stand-in for the ads library's banner view: a blank grey ad that always loads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** With an ad size set the view measures to its height in px; otherwise the layout decides. */
public class AdView extends FrameLayout {
    private AdSize size;
    private AdListener listener;
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = () -> {
        loading = false;
        if (listener != null) listener.onAdLoaded();
    };

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        requestLayout();
    }

    public void setAdUnitId(String id) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded to the listener in a post to the main looper: at once for a banner outside any
     * layout, else once the banner has been laid out, so that the listener reads its height.
     */
    public void loadAd(AdRequest request) {
        // No check that a size and unit id were set; the ads library throws IllegalStateException
        // from loadAd when either is missing.
        loading = true;
        if (getParent() == null || isLaidOut()) handler.post(deliver);
    }

    /** True from loadAd until the load is reported. */
    public boolean isLoading() { return loading; }

    public void resume() {}

    public void pause() {}

    /** A pending load is dropped unreported. */
    public void destroy() {
        handler.removeCallbacks(deliver);
        loading = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (loading) {
            handler.removeCallbacks(deliver);
            handler.post(deliver);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, size == null ? heightSpec : MeasureSpec.makeMeasureSpec(size.getHeight(), MeasureSpec.EXACTLY));
    }
}

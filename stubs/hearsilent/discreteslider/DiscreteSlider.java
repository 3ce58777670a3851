// Replacement, written from its callers, for the DiscreteSlider widget.
package hearsilent.discreteslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the DiscreteSlider widget: a horizontal slider with progress 0..100, drawn as a
 * track and a thumb. Touching or dragging it sets the progress and reports
 * onValueChanged(progress, true) to its listener.
 */
public class DiscreteSlider extends View {

    /** Told of each new progress. */
    public abstract static class OnValueChangedListener {
        public void onValueChanged(int progress, boolean fromUser) {
        }
    }

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangedListener listener;
    private boolean valueChangedImmediately;
    private int progress;

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    /** With true, each move is reported while dragging; otherwise only when the touch ends. */
    public void setValueChangedImmediately(boolean immediately) {
        this.valueChangedImmediately = immediately;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return Math.max(1f, Math.min(getHeight() / 2f, 10 * getResources().getDisplayMetrics().density));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            float radius = thumbRadius();
            float span = getWidth() - 2 * radius;
            int newProgress = span <= 0 ? 0 : Math.round((event.getX() - radius) / span * MAX);
            newProgress = Math.max(0, Math.min(MAX, newProgress));
            boolean changed = newProgress != progress;
            progress = newProgress;
            if (changed) {
                invalidate();
            }
            if (listener != null && (valueChangedImmediately ? changed : action == MotionEvent.ACTION_UP)) {
                listener.onValueChanged(progress, true);
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float centerY = getHeight() / 2f;
        float start = radius;
        float end = getWidth() - radius;
        canvas.drawLine(start, centerY, end, centerY, trackPaint);
        float thumbX = start + (end - start) * progress / MAX;
        canvas.drawCircle(thumbX, centerY, radius, thumbPaint);
    }
}

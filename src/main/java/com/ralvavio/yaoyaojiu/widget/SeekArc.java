/*
 * Draws from the progress and three values set in onSizeChanged: the centre, the radius and the
 * arc bounds. A touch is turned into an angle in progressAt and passed to updateProgress, which
 * clamps it, notifies the listener and redraws; setProgress takes the same path with fromUser
 * false. Until the first size change the geometry is zero.
 */
package com.ralvavio.yaoyaojiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A 270-degree gauge open at the bottom, filled clockwise up to the progress (0-100) and ending in
 * a thumb. Dragging along the arc sets the progress whether or not the view is clickable; a
 * disabled view ignores touches.
 */
public class SeekArc extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 135 is lower left and the arc runs over
     * the top to end at 45, lower right.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float thumbRadius;
    private float centerX, centerY, radius;
    private int progress;
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(0xFFDDDDDD);
        // Copies the stroke style, round cap and width before the colour is changed.
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFFFF8800);
        thumbPaint.setColor(0xFFFF8800);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    private void updateProgress(int value, boolean fromUser) {
        // Clamping maps -5 to 0 and 130 to 100.
        value = Math.max(0, Math.min(100, value));
        // An unchanged value returns early, so the listener hears only real changes and no redraw
        // is queued.
        if (value == progress) return;
        progress = value;
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        centerX = getPaddingLeft() + contentW / 2f;
        centerY = getPaddingTop() + contentH / 2f;
        // Insetting by the thumb radius keeps the thumb inside the content. With density 2 and a
        // 200 by 160 content area, the radius is 80 - 20 = 60.
        radius = Math.max(0, Math.min(contentW, contentH) / 2f - thumbRadius);
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 50 sweeps 135 degrees, which places the thumb at 270, the top.
        float sweep = SWEEP * progress / 100f;
        canvas.drawArc(arcRect, START, SWEEP, false, trackPaint);
        canvas.drawArc(arcRect, START, sweep, false, progressPaint);
        double angle = Math.toRadians(START + sweep);
        canvas.drawCircle(centerX + radius * (float) Math.cos(angle),
                centerY + radius * (float) Math.sin(angle), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float dx = event.getX() - centerX, dy = event.getY() - centerY;
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches near the centre have no clear angle: leave them to the views around.
                if (Math.hypot(dx, dy) < radius / 2) return false;
                // Keeps a scrolling parent from taking over the drag.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                updateProgress(progressAt(dx, dy), true);
                return true;
            // A down refused near the centre gets no further events of that gesture, so moves
            // arrive only after a tracked down.
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(dx, dy), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return true;
    }

    /**
     * Progress at the angle of a point relative to the centre; a point in the gap at the bottom
     * snaps to the nearer end.
     */
    private int progressAt(float dx, float dy) {
        // atan2 gives -180 to 180 with y pointing down, and adding 720 keeps the value positive
        // before the modulo. A point straight above the centre gives -90, then 495 % 360 = 135, so
        // progress is 135 / 270 * 100 = 50.
        float offset = ((float) Math.toDegrees(Math.atan2(dy, dx)) - START + 720f) % 360f;
        if (offset > SWEEP) {
            // A point straight below gives 315, which is 45 past each end; the tie goes to 0.
            return offset - SWEEP < 360f - offset ? 100 : 0;
        }
        return Math.round(offset / SWEEP * 100);
    }
}

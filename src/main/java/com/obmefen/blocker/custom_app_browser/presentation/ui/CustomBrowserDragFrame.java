/*
 * FrameLayout that turns a finger drag into incremental raw-coordinate deltas, bracketed by start
 * and finish callbacks, while letting taps reach its children. A DOWN records the start point. The
 * first MOVE beyond touch slop begins the drag: it sets the dragging flag, resets the last
 * position and calls onDragStarted. Each later MOVE reports the change since the previous event
 * through onDrag. UP or CANCEL calls onDragFinished only if a drag began. Screen (raw) coordinates
 * are used, so deltas stay consistent even if the frame itself moves in response.
 */
package com.obmefen.blocker.custom_app_browser.presentation.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomBrowserDragFrame extends FrameLayout {
    public static final int $stable = 8;
    private Function2<Float, Float, Unit> onDrag;
    private Function0 onDragStarted;
    /**
     * Where the gesture began; used only for the slop test.
     */
    private float downRawY;
    private float downRawX;
    private Function0 onDragFinished;
    /**
     * System touch slop in pixels; movement must exceed it before a drag starts.
     */
    private final int slop;
    /**
     * Previous reported position; each onDrag delta is measured from here.
     */
    private float lastRawX;
    private boolean dragging;
    private float lastRawY;

    public CustomBrowserDragFrame(Context context) {
        super(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.slop = viewConfiguration.getScaledTouchSlop();
    }

    public final void setOnDrag(Function2<Float, Float, Unit> onDrag) {
        this.onDrag = onDrag;
    }

    public final Function2<Float, Float, Unit> getOnDrag() {
        return this.onDrag;
    }

    public final void setOnDragFinished(Function0 onDragFinished) {
        this.onDragFinished = onDragFinished;
    }

    public final Function0 getOnDragFinished() {
        return this.onDragFinished;
    }

    public final void setOnDragStarted(Function0 onDragStarted) {
        this.onDragStarted = onDragStarted;
    }

    public final Function0 getOnDragStarted() {
        return this.onDragStarted;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // DOWN only records the start and is not
        // intercepted, so children still receive taps. The first MOVE past slop claims the stream;
        // later events arrive in onTouchEvent.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                record(event);
                return false;
            case MotionEvent.ACTION_UP:
            default:
                return false;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging || !pastSlop(event)) {
                    return false;
                }
                beginDrag(event);
                return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                record(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onDragFinished fires only for a gesture that actually dragged; the flag is
                // cleared either way.
                if (this.dragging) {
                    Function0 onDragFinished = this.onDragFinished;
                    if (onDragFinished != null) {
                        onDragFinished.invoke();
                    }
                }
                this.dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within slop are consumed but report nothing.
                if (this.dragging || !pastSlop(event)) {
                    if (this.dragging) {
                        Function2<Float, Float, Unit> onDrag = this.onDrag;
                        if (onDrag != null) {
                            onDrag.invoke(Float.valueOf(event.getRawX() - this.lastRawX), Float.valueOf(event.getRawY() - this.lastRawY));
                        }
                        this.lastRawX = event.getRawX();
                        this.lastRawY = event.getRawY();
                    }
                    return true;
                }
                // beginDrag sets the last position to this event, so the first delta reported is
                // (0, 0), and motion inside the slop is never reported.
                beginDrag(event);
                Function2<Float, Float, Unit> onDrag = this.onDrag;
                if (onDrag != null) {
                    onDrag.invoke(Float.valueOf(event.getRawX() - this.lastRawX), Float.valueOf(event.getRawY() - this.lastRawY));
                }
                this.lastRawX = event.getRawX();
                this.lastRawY = event.getRawY();
                return true;
        }
        // Other actions, such as extra pointers, get FrameLayout's default handling.
        return super.onTouchEvent(event);
    }

    private final void record(MotionEvent event) {
        this.downRawX = event.getRawX();
        this.downRawY = event.getRawY();
        this.lastRawX = event.getRawX();
        this.lastRawY = event.getRawY();
        this.dragging = false;
    }

    private final void beginDrag(MotionEvent event) {
        this.dragging = true;
        this.lastRawX = event.getRawX();
        this.lastRawY = event.getRawY();
        Function0 onDragStarted = this.onDragStarted;
        if (onDragStarted != null) {
            onDragStarted.invoke();
        }
    }

    /**
     * Straight-line distance from the down point must be strictly greater than slop. With slop 8,
     * a move of 6 px across and 6 px down is about 8.49, which starts a drag.
     */
    private final boolean pastSlop(MotionEvent event) {
        return ((float) Math.hypot(Math.abs(event.getRawX() - this.downRawX), Math.abs(event.getRawY() - this.downRawY))) > ((float) this.slop);
    }
}

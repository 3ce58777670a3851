// Stand-in (camera device): the camera library's CameraView; no camera here.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera library's CameraView: there is no camera device here, so the view shows
 * a plain preview (a solid colour with the chosen grid lines), keeps the settings it is given, and
 * {@link #takePicture()} "takes" a picture of what it shows (see {@link PictureResult#toBitmap}).
 */
public class CameraView extends FrameLayout {

    /** The camera listeners; each is told of every taken picture. */
    private final List<CameraListener> listeners = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint gridPaint = new Paint();
    private Grid grid = Grid.OFF;
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;
    private float zoom;
    private LifecycleOwner lifecycleOwner;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.DKGRAY);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(2f);
    }

    /** Takes a picture: every listener is told on the main thread. */
    public void takePicture() {
        for (final CameraListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPictureTaken(new PictureResult(CameraView.this));
                }
            });
        }
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cells = grid == Grid.DRAW_3X3 ? 3 : grid == Grid.DRAW_4X4 ? 4 : 1;
        for (int line = 1; line < cells; line++) {
            float x = getWidth() * line / (float) cells;
            float y = getHeight() * line / (float) cells;
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
        invalidate();
    }

    public Grid getGrid() {
        return grid;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    /** Keeps the owner; there is no device to open or close with it. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}

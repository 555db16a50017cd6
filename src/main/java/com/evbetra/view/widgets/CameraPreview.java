/*
 * Shows a legacy Camera preview on a SurfaceView. The constructor registers the view as the
 * callback for its own holder. surfaceCreated attaches the camera and starts the preview.
 * surfaceChanged restarts it through refreshCamera, which stops the current camera, swaps in the
 * given one, reattaches the holder and starts again. setCamera only replaces the field and does
 * not restart anything.
 */
package com.evbetra.view.widgets;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Get the SurfaceHolder that manages the surface.
        holder = getHolder();
        // Add a callback to be notified of events for this holder.
        holder.addCallback(this);
        // Older Camera preview surfaces required the push-buffer type; later platform versions set
        // it automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void refreshCamera(Camera camera) {
        // With no surface there is nothing to draw on, so the method returns early and the given
        // camera is not stored.
        if (this.holder.getSurface() == null) {
            return;
        }
        // Errors from stopping are ignored, so the refresh continues even when the old camera was
        // not previewing or is null.
        try {
            this.camera.stopPreview();
        } catch (Exception e) {
        }

        this.setCamera(camera);

        // A failure to attach or start is only logged; the preview then stays stopped.
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (Exception e) {
            Log.d("View", "Error starting camera preview: " + e.getMessage());
        }
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change restarts the preview with the camera already held.
        refreshCamera(this.camera);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (this.camera != null) {
                this.camera.setPreviewDisplay(holder);
                this.camera.startPreview();
            }
        } catch (IOException e) {
            Log.d("View", "Error setting camera preview: " + e.getMessage());
        }
    }

    /**
     * Does not stop the preview or release the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}

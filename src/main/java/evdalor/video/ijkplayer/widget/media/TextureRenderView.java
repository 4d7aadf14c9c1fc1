package evdalor.video.ijkplayer.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * The surface an IjkVideoView draws its video into. It measures itself to the video's aspect ratio
 * inside the space it is given and reports its surface as it comes and goes.
 */
public class TextureRenderView extends TextureView {

    public interface SurfaceCallback {
        void onSurfaceCreated(Surface surface);

        void onSurfaceDestroyed(Surface surface);
    }

    private int videoWidth;
    private int videoHeight;
    private Surface surface;
    private SurfaceCallback surfaceCallback;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(textureListener);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0 && (videoWidth != this.videoWidth || videoHeight != this.videoHeight)) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    /**
     * A surface that already exists is reported at once, so a late caller does not miss it.
     */
    public void setSurfaceCallback(SurfaceCallback callback) {
        surfaceCallback = callback;
        if (callback != null && surface != null) {
            callback.onSurfaceCreated(surface);
        }
    }

    public Surface getSurface() {
        return surface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Fits the video inside the given box: a 16:9 video in a 1000x1000 box becomes 1000x562.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    private final SurfaceTextureListener textureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            surface = new Surface(surfaceTexture);
            if (surfaceCallback != null) {
                surfaceCallback.onSurfaceCreated(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Surface old = surface;
            surface = null;
            if (surfaceCallback != null) {
                surfaceCallback.onSurfaceDestroyed(old);
            }
            if (old != null) {
                old.release();
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };
}

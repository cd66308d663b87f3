/*
 * Declares one callback set that covers SurfaceHolder creation, change and destruction as well as
 * SurfaceTexture updates, resizes and destruction, so one implementer can follow either kind of
 * surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallback {
    void onHolderCreated(SurfaceHolder holder);

    void onHolderChanged(SurfaceHolder holder, int format, int width, int height);

    void onHolderDestroyed(SurfaceHolder holder);

    void onTextureUpdated(SurfaceTexture texture);

    boolean onTextureDestroyed(SurfaceTexture texture);

    void onTextureSizeChanged(SurfaceTexture texture, int width, int height);
}

package unnamed;

import android.os.Handler;

/** media3 VideoRendererEventListener.EventDispatcher: posts video events on the listener's handler. */
public final class RenderCallback {
    public final Handler handler;

    public RenderCallback(Handler handler) {
        this.handler = handler;
    }
}

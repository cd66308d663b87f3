package unnamed;

import java.util.function.Function;

import jp.cynezo.npbdata.screen.WebViewer;

/** Kind 1: WebViewer's background ad step; it hands on nothing. */
public final class ServerCallback implements Function {
    public final WebViewer viewer;
    public final int kind;

    public ServerCallback(WebViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public Object apply(Object context) {
        // Always null, whatever kind or context; viewer is not used.
        return null;
    }
}

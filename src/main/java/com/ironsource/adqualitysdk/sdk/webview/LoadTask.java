package com.ironsource.adqualitysdk.sdk.webview;

/**
 * One load of a UrlLoader: a body that came back is kept in the loader's store; when nothing came
 * back, the body kept from an earlier load is given instead. The result goes to the request on the
 * main thread.
 */
final class LoadTask implements Runnable {
    private final UrlLoader loader;
    private final UrlRequest request;
    private final UrlLoader.Source source;

    LoadTask(UrlLoader loader, UrlRequest request, UrlLoader.Source source) {
        this.loader = loader;
        this.request = request;
        this.source = source;
    }

    @Override
    public void run() {
        // getSource blocks for the whole exchange.
        UrlResult loaded = source.getSource();
        AppStorage store = UrlLoader.helperOf(loader);
        if (loaded.body != null) {
            store.save(loaded.url, loaded.body);
        } else {
            // Keeps the failed load's status code with the stored body; the body stays null when
            // nothing was ever stored.
            loaded = new UrlResult(loaded.url, loaded.code, store.find(loaded.url));
        }
        UrlResult result = loaded;
        // With a null request the body is still saved; only the callback is skipped.
        if (request != null) {
            Dispatcher.dispatch(() -> request.onResult(result));
        }
    }
}

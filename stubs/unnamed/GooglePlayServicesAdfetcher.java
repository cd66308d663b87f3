// Stand-in for Unity's SCAR GMA ad fetcher (renamed into unnamed): its completion steps do nothing here.
package unnamed;

import java.io.File;

public class GooglePlayServicesAdfetcher {
    public static class CompletionHandler {
        public static void initializerCallback(File file, CompletionHandler handler, FetchTask task, GooglePlayServicesAdfetcher fetcher) {
        }

        public static void initializeScarAd(FetchTask task, GooglePlayServicesAdfetcher fetcher, CompletionHandler handler, FetchResult result) {
        }
    }
}

// Stand-in for FiveAd's ad assets (renamed into unnamed): the image view factory, the loaded resources and the ad data.
package unnamed;

import android.content.Context;

public class AdAssets {
    public final ViewFactory viewFactory = new ViewFactory();
    public final ResourceManager resourceManager = new ResourceManager();
    public AdData adData = new AdData();

    public static class ViewFactory {
        public AdImageView createImageView(Context context, ResourceKey key) {
            return new AdImageView(context);
        }
    }
}

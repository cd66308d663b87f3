/*
 * Final-field bundle describing one ad: creative type, placement and timing, layout and
 * orientation, markup, impression, click and close trackers, text assets, video and end-card data,
 * and MRAID info, all set once by the constructor. Two of its lists work together: keyValuePairs
 * maps a name to an integer ad id, and adItems holds items that carry those ids. findAdByName
 * joins them in two passes, name to id and then id to item, and returns null whenever either pass
 * finds nothing.
 */
package unnamed;

import com.five_corp.ad.FiveAdCreativeType;

import java.util.ArrayList;

public final class AdPayload {

    public final FiveAdCreativeType config;
    public final String placementId;
    public final Long timestamp;
    public final AdFormat format;
    public final int orientation;
    public final AdSize size;
    public final AdRequestInfo request;
    public final String markup;
    public final TrackerInfo tracker;
    public final Long expireTime;
    public final TrackerInfo impressionTracker;
    public final TrackerInfo clickTracker;
    public final TrackerInfo closeTracker;
    public final StateHolder assets;
    public final String title;
    public final String body;
    public final String ctaText;
    public final String advertiser;
    public final ArrayList<KeyValuePair> keyValuePairs;
    public final ArrayList<AdItem> adItems;
    public final ArrayList extras;
    public final VideoInfo video;
    public final VideoMarker videoStart;
    public final VideoMarker videoEnd;
    public final ArrayList events;
    public final EndCardInfo endCard;
    public final String clickUrl;
    public final ArrayList viewabilityTrackers;
    public final MraidInfo mraid;

    /**
     * Stores every argument as given, with no checks or copies, so the lists stay shared with the
     * caller. keyValuePairs and adItems arrive as raw ArrayList, so their element types are
     * enforced only when findAdByName casts each element.
     */
    public AdPayload(FiveAdCreativeType config, String placementId, Long timestamp, AdFormat format, int orientation, AdSize size, AdRequestInfo request, String markup, TrackerInfo tracker, Long expireTime, TrackerInfo impressionTracker, TrackerInfo clickTracker, TrackerInfo closeTracker, StateHolder assets, String title, String body, String ctaText, String advertiser, ArrayList keyValuePairs, ArrayList adItems, ArrayList extras, VideoInfo video, VideoMarker videoStart, VideoMarker videoEnd, ArrayList events, EndCardInfo endCard, String clickUrl, ArrayList viewabilityTrackers, MraidInfo mraid) {
        this.config = config;
        this.placementId = placementId;
        this.timestamp = timestamp;
        this.format = format;
        this.orientation = orientation;
        this.size = size;
        this.request = request;
        this.markup = markup;
        this.tracker = tracker;
        this.expireTime = expireTime;
        this.impressionTracker = impressionTracker;
        this.clickTracker = clickTracker;
        this.closeTracker = closeTracker;
        this.assets = assets;
        this.title = title;
        this.body = body;
        this.ctaText = ctaText;
        this.advertiser = advertiser;
        this.keyValuePairs = keyValuePairs;
        this.adItems = adItems;
        this.extras = extras;
        this.video = video;
        this.videoStart = videoStart;
        this.videoEnd = videoEnd;
        this.events = events;
        this.endCard = endCard;
        this.clickUrl = clickUrl;
        this.viewabilityTrackers = viewabilityTrackers;
        this.mraid = mraid;
    }

    /**
     * A null name returns null before the payload is touched. Example: with pairs [("hero", 3),
     * ("hero", 7)] and items with ids [7, 3], the name scan ends with id 7 and the item scan
     * returns the first item.
     */
    public static AdItem findAdByName(AdPayload payload, String name) {
        if (name == null) {
            return null;
        } else {
            // the last pair with a matching key wins
            Integer adId = null;
            ArrayList pairs = payload.keyValuePairs;
            int index = 0;

            for(int size = pairs.size(); index < size; ++index) {
                KeyValuePair pair = (KeyValuePair)pairs.get(index);
                if (name.equals(pair.key)) {
                    adId = pair.value;
                }
            }

            // No pair matched the name, so there is no id to look up.
            if (adId == null) {
                return null;
            } else {
                ArrayList items = payload.adItems;
                int itemIndex = 0;

                for(int itemCount = items.size(); itemIndex < itemCount; ++itemIndex) {
                    AdItem item = (AdItem)items.get(itemIndex);
                    Integer itemId = item.adId;
                    // Integer.equals compares values, so an item with a null adId never matches,
                    // and the first matching item wins even if later items share the id.
                    if (adId.equals(itemId)) {
                        return item;
                    }
                }

                return null;
            }
        }
    }
}

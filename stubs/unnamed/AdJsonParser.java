// Stand-in for FiveAd's ad JSON parser (renamed into unnamed): the ad object is kept as given.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonParser {
    public static Object parseAd(JSONObject ad) throws AdParseException, JSONException {
        return ad;
    }
}

// Stand-in for Amazon APS's ad of a won bid and FiveAd's ad response (one name in unnamed): the creative markup; FiveAd's request, config and parsed ad.
package unnamed;

public class AdResponse {
    private final String markup;
    public AdRequestInfo requestInfo;
    public AdConfig adConfig;
    public AdPayload payload;

    public AdResponse(String markup) {
        this.markup = markup;
    }

    public String getMarkup() {
        return markup;
    }
}

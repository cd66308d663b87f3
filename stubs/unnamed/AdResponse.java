// Stand-in for Amazon APS's ad of a won bid (renamed into unnamed): its creative markup.
package unnamed;

public class AdResponse {
    private final String markup;

    public AdResponse(String markup) {
        this.markup = markup;
    }

    public String getMarkup() {
        return markup;
    }
}

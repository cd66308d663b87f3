package unnamed;

/** What a tap on a home item opens: the page title, its URL and the event type (8 unless set). */
public class EventParams {
    public final byte flags;
    public String title;
    public String url;
    public int type;

    /**
     * title and url start null until assigned after construction.
     */
    public EventParams(byte flags, int type) {
        this.flags = flags;
        this.type = type;
    }
}

package unnamed;

/** One video of the home videos page (from videos_cache.dat). */
public class VideoItem {
    public String videoId;
    public String title;
    public String channelTitle;
    public long publishedAt;
    public int viewCount;
    /**
     * Assigned separately from viewCount; both stay 0 until filled.
     */
    public int previousViewCount;
    public String thumbnail;
}

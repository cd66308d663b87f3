package unnamed;

import java.util.Date;

/** One news or video item of the home news page. */
public class NewsItem {
    public String title;
    public String url;
    public String source;
    public String imageUrl;
    public Date date;
    public int type;
    public Object label;

    public void setTitle(String title) {
        this.title = title;
    }

    public String imageUrl() {
        return imageUrl;
    }
}

/*
 * Builds its row list once, in the constructor, from the HomeNews state it is given. It binds each
 * row to home_item_row with a title, a source-and-time line and a click handler. rows is a
 * separate list, so later changes to the HomeNews lists are not seen until a new adapter is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.home.HomeNews;

/**
 * The home news rows: the counter's [TOP], [JP] and [AD] items first, then section 2 the ranked
 * items, any other section the loaded timeline (newest first). A tap goes to ClickHandler 3.
 */
public final class NewsListAdapter extends RecyclerView.Adapter {
    public final HomeNews homeNews;
    public final int section;
    public final List<NewsItem> rows = new ArrayList<>();

    public NewsListAdapter(HomeNews homeNews, int section) {
        this.homeNews = homeNews;
        this.section = section;
        // Pinned items keep the order top, jp, ad, and a null one is skipped. With only jpNews
        // set, the list starts with that single item.
        for (NewsItem pinned : new NewsItem[]{homeNews.topNews, homeNews.jpNews, homeNews.adNews}) {
            if (pinned != null) {
                rows.add(pinned);
            }
        }
        // Only section 2 takes newsItems; every other section value, including 0 or negative,
        // takes newsList.
        rows.addAll(section == 2 ? homeNews.newsItems : homeNews.newsList);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items of type 2 get a play-arrow prefix on their title.
        NewsItem item = rows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.type == 2 ? "▶ " + item.title : item.title);
        // Month, day and hour are unpadded and minutes have two digits. An item without a date
        // shows only its source, followed by two spaces.
        String time = item.date == null ? "" : new SimpleDateFormat("M/d H:mm", Locale.JAPAN).format(item.date);
        ((TextView) holder.itemView.findViewById(R.id.item_detail)).setText(item.source == null ? time : item.source + "  " + time);
        // Each bind sets a new listener, so a recycled view always acts on the item it currently
        // shows.
        holder.itemView.setOnClickListener(new ClickHandler(3, this, item));
    }
}

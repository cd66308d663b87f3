/*
 * Shows VideoItem or SerializableRecord objects as rows of one layout, filling in a title and a
 * detail line and giving each row a ClickHandler for its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.cynezo.npbdata.R;

/**
 * The rows of the home videos page (owner HomeVideos, VideoItems; a tap goes to ClickHandler 5)
 * and of the message list (owner MessageList, SerializableRecords; ClickHandler's default case).
 */
public final class ItemListAdapter extends RecyclerView.Adapter {
    public final Object owner;
    public final List items;

    public ItemListAdapter(Object owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout. The holder is an empty anonymous subclass
        // because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        TextView title = holder.itemView.findViewById(R.id.item_title);
        TextView detail = holder.itemView.findViewById(R.id.item_detail);
        // Any item that is not a VideoItem is cast to SerializableRecord and handled with
        // ClickHandler kind 6.
        if (item instanceof VideoItem) {
            VideoItem video = (VideoItem) item;
            title.setText(video.title);
            // For example, channelTitle "Ch" and viewCount 1200 give "Ch  1200回視聴", with two
            // spaces between the channel and the count.
            detail.setText(video.channelTitle + "  " + video.viewCount + "回視聴");
            // A new listener is set on every bind and replaces the one left from the row's
            // previous item, so a recycled view acts on the item it now shows.
            holder.itemView.setOnClickListener(new ClickHandler(5, this, video));
        } else {
            SerializableRecord record = (SerializableRecord) item;
            title.setText(record.name);
            detail.setText(record.extra);
            holder.itemView.setOnClickListener(new ClickHandler(6, this, record));
        }
    }
}

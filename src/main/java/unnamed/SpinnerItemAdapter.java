package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list or spinner adapter over items shown by their text; a WidgetItem (the widget list) shows
 * its type and size over its details.
 */
public class SpinnerItemAdapter extends ArrayAdapter {
    public SpinnerItemAdapter(Activity activity, ArrayList items) {
        super(activity, android.R.layout.simple_spinner_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // Anything but a WidgetItem uses the simple spinner row, which shows the item's toString,
        // the label for a SpinnerItem.
        if (!(item instanceof WidgetItem)) {
            return super.getView(position, convertView, parent);
        }
        WidgetItem widget = (WidgetItem) item;
        // A new two-line row is made for every call; convertView is not reused.
        View row = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(widget.typeName + widget.sizeLabel);
        ((TextView) row.findViewById(android.R.id.text2)).setText(widget.description);
        return row;
    }
}

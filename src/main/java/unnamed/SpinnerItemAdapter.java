package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** A list or spinner adapter over items shown by their text. */
public class SpinnerItemAdapter extends ArrayAdapter {
    public SpinnerItemAdapter(Activity activity, ArrayList items) {
        super(activity, android.R.layout.simple_spinner_item, items);
    }
}

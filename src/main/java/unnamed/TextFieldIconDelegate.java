package unnamed;

import android.view.View;
import android.widget.TextView;

/** The dropdown-menu end icon of a text field, with the field's text view. */
public class TextFieldIconDelegate extends IconDelegate {
    /**
     * Null until assigned after construction; the constructor leaves it unset.
     */
    public TextView textView;

    public TextFieldIconDelegate(View iconView) {
        super(iconView);
    }
}

/*
 * Shows a list of selectable themes, each row previewing two colors taken from its theme. onCreate
 * first settles which theme code is selected, before building any rows, because each
 * setColorOption call compares its code with selected. The code is either one passed in the
 * TEMP_THEME extra, which is also applied to this screen, or the saved theme. A stored scroll
 * offset is restored after layout, and each row's button passes its theme code to a
 * ThemeClickListener.
 */
package jp.cynezo.npbdata.screen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.cynezo.npbdata.R;
import unnamed.ThemeClickListener;
import unnamed.ThemeAttrs;
import unnamed.ScrollRunnable;
import unnamed.OpenScreenListener;
import unnamed.ThemeHelper;

public class PreferenceTheme extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Theme code of the row marked as chosen. It is -1 until onCreate sets it, so setColorOption
     * must run only after that.
     */
    public int selected = -1;

    /**
     * Fills the row found by res_id. It resolves the theme code to a style resource, reads two
     * colors from that style and paints them into the row's two swatches. It also writes the
     * label, and shows the selected marker with a bold label only when theme equals selected.
     */
    public final void setColorOption(int res_id, int theme, String name) {
        Context ctx = this;
        int theme_id = ThemeHelper.getThemeResId(theme);
        View row = findViewById(res_id);

        // Wrapping the activity context with the row's theme makes the attribute lookup below
        // resolve against that theme, not the one this screen uses.
        Context context = new ContextThemeWrapper(ctx, theme_id);
        int primary;
        int primaryDark;

        // Indexes 0 and 1 follow the order of PREVIEW_COLORS. Gray and light gray are used when
        // the theme leaves an attribute undefined.
        TypedArray a = context.obtainStyledAttributes(ThemeAttrs.PREVIEW_COLORS);
        primary = a.getColor(0, Color.GRAY);

        primaryDark = a.getColor(1, Color.LTGRAY);
        // The TypedArray is recycled once, after both colors have been read.
        a.recycle();

        TextView tv = (TextView) row.findViewById(R.id.text);
        tv.setText(name);
        tv.setTextColor(Color.parseColor("#999999"));
        View s = row.findViewById(R.id.selectedtext);
        if (theme == selected) {
            s.setVisibility(View.VISIBLE);
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            s.setVisibility(View.GONE);
            tv.setTypeface(null, Typeface.NORMAL);
        }
        row.findViewById(R.id.textarea).setBackgroundColor(primary);
        row.findViewById(R.id.textarea2).setBackgroundColor(primaryDark);

        row.findViewById(R.id.button).setOnClickListener(new ThemeClickListener(this, theme));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        selected = getIntent().getIntExtra("TEMP_THEME", -1);
        if (selected != -1) {
            // setTheme must come before super.onCreate and setContentView so the views inflated
            // below use the previewed theme.
            setTheme(ThemeHelper.getThemeResId(selected));
        } else {
            ThemeHelper.applyTheme(this);
            selected = ThemeHelper.getSavedTheme(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_theme);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);

        // Posting to the ScrollView defers the scroll until after layout, when there is content to
        // scroll into. An offset of 0 needs no restore.
        final int y = getIntent().getIntExtra("SCROLL_Y", 0);
        if (y != 0) {
            scrollView.post(new ScrollRunnable(y, 2, scrollView));
        }

        // Each row pairs a layout id with a theme code. Codes 0, 1 and 2 form the base group.
        setColorOption(R.id.default_theme_container, 0, "System");
        setColorOption(R.id.light_theme_container, 1, "Light");
        setColorOption(R.id.dark_theme_container, 2, "Dark");

        // Codes in this group run from 201 to 271 in steps of 10, all ending in 1. A later group
        // repeats the same labels with codes ending in 2, so 201 and 202 share one label.
        setColorOption(R.id.pink_theme_container, 201, "Sakura");
        setColorOption(R.id.purple_theme_container, 211,  "Forest");
        setColorOption(R.id.blue_theme_container, 221, "Midnight");
        setColorOption(R.id.darkpurple_theme_container, 231,  "Lavender");
        setColorOption(R.id.brown_theme_container, 241, "Chocolate");
        setColorOption(R.id.lightblue_theme_container, 251,  "Sky");
        setColorOption(R.id.niko_theme_container, 261, "Rose");
        setColorOption(R.id.olive_theme_container, 271,  "Olive");

        // These codes are multiples of ten plus one, from 11 to 121, listed out of numeric order.
        // Matching rows with codes ending in 2 follow further down.
        setColorOption(R.id.wine_theme_container, 31,  "Giants");
        setColorOption(R.id.darkorange_theme_container, 41,  "Tigers");
        setColorOption(R.id.teal_theme_container, 61,  "Baystars");
        setColorOption(R.id.red_theme_container, 51, "Carp");
        setColorOption(R.id.darkgreen_theme_container, 21, "Swallows");
        setColorOption(R.id.blue_theme_1_container, 11, "Dragons");
        setColorOption(R.id.yellow_theme_container, 71,  "Hawks");
        setColorOption(R.id.black_theme_container, 121,  "Marines");
        setColorOption(R.id.bluegray_theme_container, 91,  "Lions");
        setColorOption(R.id.orange_theme_container, 101,  "Buffaloes");
        setColorOption(R.id.olive_theme_1_container, 81,  "Fighters");
        setColorOption(R.id.purpleblue_theme_container, 111,  "Eagles");

        // Same labels as the first color group, each code one higher, bound to separate row ids.
        setColorOption(R.id.pink_theme_2_container, 202, "Sakura");
        setColorOption(R.id.purple_theme_2_container, 212,  "Forest");
        setColorOption(R.id.blue_theme_2_container, 222, "Midnight");
        setColorOption(R.id.darkpurple_theme_2_container, 232,  "Lavender");
        setColorOption(R.id.brown_theme_2_container, 242, "Chocolate");
        setColorOption(R.id.lightblue_theme_2_container, 252,  "Sky");
        setColorOption(R.id.niko_theme_2_container, 262, "Rose");
        setColorOption(R.id.olive_theme_2_container, 272,  "Olive");

        setColorOption(R.id.wine_theme_2_container, 32,  "Giants");
        setColorOption(R.id.darkorange_theme_2_container, 42,  "Tigers");
        setColorOption(R.id.teal_theme_2_container, 62,  "Baystars");
        setColorOption(R.id.red_theme_2_container, 52, "Carp");
        setColorOption(R.id.darkgreen_theme_2_container, 22, "Swallows");
        setColorOption(R.id.blue_theme_2_1_container, 12, "Dragons");
        setColorOption(R.id.yellow_theme_2_container, 72,  "Hawks");
        setColorOption(R.id.black_theme_2_container, 122,  "Marines");
        setColorOption(R.id.bluegray_theme_2_container, 92,  "Lions");
        setColorOption(R.id.orange_theme_2_container, 102,  "Buffaloes");
        setColorOption(R.id.olive_theme_2_1_container, 82,  "Fighters");
        setColorOption(R.id.purpleblue_theme_2_container, 112,  "Eagles");

        ((Button) findViewById(R.id.button_close)).setOnClickListener(new OpenScreenListener(this,22));
    }
}

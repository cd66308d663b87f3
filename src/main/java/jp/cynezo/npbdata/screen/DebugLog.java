/*
 * Shows the app's debug.log file in a scrolling view, rendered as HTML. With a "tag" extra only
 * lines containing that tag in parentheses are kept; without it the whole file is shown.
 */
package jp.cynezo.npbdata.screen;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.common.TextController;

import unnamed.AppUtils;
import unnamed.KeyBuilder;
import unnamed.ScrollToBottom;
import unnamed.StringHelper;

public class DebugLog extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debug_log);
        String text = "";
        String[] split;
        int i;
        String tag = getIntent().getStringExtra("tag");
        if (tag != null) {
            new TextController();
            String log = TextController.readFile("/data/data/jp.cynezo.npbdata/files/debug.log");
            // Limit -1 keeps trailing empty strings; they never hold the tag, so the filter drops
            // them.
            split = log.split("\n", -1);
            String logTag = KeyBuilder.concat("(", tag, ")");
            for (i = 0; i < split.length; i++) {
                if (split[i].indexOf(logTag) != -1) {
                    // Each kept line gets a trailing newline, so the filtered text keeps one log
                    // entry per line.
                    text = StringHelper.appendAll(AppUtils.newBuilder(text), split[i], "\n");
                }
            }
        } else {
            new TextController();
            text = TextController.readFile("/data/data/jp.cynezo.npbdata/files/debug.log");
        }
        ((TextView) findViewById(R.id.debug_log_view)).setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        final View scrollView = (ScrollView) findViewById(R.id.debug_log_scroll);
        // Posting defers the scroll until the view has been laid out and its content height is
        // known.
        scrollView.post(new ScrollToBottom(scrollView, 11));
    }
}

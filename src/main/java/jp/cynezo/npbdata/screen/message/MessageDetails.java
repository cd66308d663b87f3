/*
 * Shows one message in a single padded TextView built in code: its name, its time formatted in the
 * device locale, its text and its link, separated by blank lines.
 */
package jp.cynezo.npbdata.screen.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Date;

import unnamed.SerializableRecord;

/** One message (the SerializableRecord under "message"): its name, time, text and link. */
public class MessageDetails extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SerializableRecord record = (SerializableRecord) getIntent().getSerializableExtra("message");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // With no "message" extra the record is null and the activity shows an empty view.
        if (record != null) {
            // timestamp is used as milliseconds since the epoch, which is what Date expects.
            text.setText(record.name + "\n" + DateFormat.getDateTimeInstance().format(new Date(record.timestamp))
                    + "\n\n" + record.extra + "\n\n" + record.url);
        }
        setContentView(text);
    }
}

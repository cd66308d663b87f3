/*
 * Shows the messages in a vertical RecyclerView whose adapter is given this activity and its
 * messages list.
 */
package jp.cynezo.npbdata.screen.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ItemListAdapter;
import unnamed.SerializableRecord;

/** The message list: one row per message (none are delivered yet); a tap opens MessageDetails. */
public class MessageList extends AppCompatActivity {
    public final ArrayList<SerializableRecord> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // Without a layout manager a RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is made once here, while messages is still empty, and nothing in this class
        // adds to it.
        list.setAdapter(new ItemListAdapter(this, messages));
        setContentView(list);
    }
}

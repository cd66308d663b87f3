// Stand-in for Amazon APS's script result callback (renamed into unnamed): logs what the injected script returned.
package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

public class ScriptResultCallback implements ValueCallback<String> {
    public final String script;

    public ScriptResultCallback(String script) {
        this.script = script;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("APS", script + " -> " + value);
    }
}

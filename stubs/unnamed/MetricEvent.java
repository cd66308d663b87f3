// Stand-in for Amazon APS's metric event (renamed into unnamed).
package unnamed;

import org.json.JSONObject;

public class MetricEvent {
    public int value;
    public String name;
    public final JSONObject extras = new JSONObject();
    public StringPair target;

    public void setName(String name) {
        this.name = name;
    }
}

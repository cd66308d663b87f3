// Stand-in for Amazon APS's metrics sink (obfuscated g): d is the instance; a queues an event, b sends nothing here.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class g {
    public static final g d = new g();
    public final List<Object> events = new ArrayList<>();

    public void a(Object event) {
        events.add(event);
    }

    public void b() {
    }
}

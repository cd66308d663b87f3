// Stand-in for Pangle's wtz (obfuscated internal, no behaviour: a dynamic component with its title).
package com.bytedance.sdk.component.adexpress.dynamic.dt;

public class wtz {
    public Title title = new Title();

    public Title qhj() {
        return title;
    }

    public static class Title {
        public String text;

        public String xt() {
            return text;
        }
    }
}

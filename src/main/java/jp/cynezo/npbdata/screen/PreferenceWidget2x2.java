/*
 * Widget preference screen whose constructor passes widget size code 3.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget2x2 extends PreferenceWidget {
    public PreferenceWidget2x2() {
        setWidgetSize(3);
    }
}

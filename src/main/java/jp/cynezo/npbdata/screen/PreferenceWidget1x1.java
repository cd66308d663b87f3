/*
 * Widget preference screen whose constructor passes widget size code 1.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget1x1 extends PreferenceWidget {
    public PreferenceWidget1x1() {
        setWidgetSize(1);
    }
}

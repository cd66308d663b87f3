/*
 * Widget preference screen whose constructor passes widget size code 4.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget4x1 extends PreferenceWidget {
    public PreferenceWidget4x1() {
        setWidgetSize(4);
    }
}

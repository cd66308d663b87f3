/*
 * Widget preference screen whose constructor passes widget size code 2.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget2x1Score extends PreferenceWidget {
    public PreferenceWidget2x1Score() {
        setWidgetSize(2);
    }
}

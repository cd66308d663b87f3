/*
 * Widget preference screen whose constructor passes widget size code 5.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget2x1PlayerRank extends PreferenceWidget {
    public PreferenceWidget2x1PlayerRank() {
        setWidgetSize(5);
    }
}

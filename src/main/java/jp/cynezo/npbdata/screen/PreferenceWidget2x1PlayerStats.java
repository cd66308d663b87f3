/*
 * Widget preference screen whose constructor passes widget size code 6.
 */
package jp.cynezo.npbdata.screen;

public class PreferenceWidget2x1PlayerStats extends PreferenceWidget {
    public PreferenceWidget2x1PlayerStats() {
        setWidgetSize(6);
    }
}

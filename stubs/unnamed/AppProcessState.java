// Stand-in for firebase-perf's ApplicationProcessState (renamed into unnamed).
package unnamed;

public enum AppProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}

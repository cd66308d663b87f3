package unnamed;

import android.content.Context;

import java.util.Date;

/** One game of the score page. */
public class GameEntry {
    public int homeTeam;
    public int awayTeam;
    public int homeScore;
    public int awayScore;
    /** 1 pending, 2 in play, 3 final, 4 cancelled; 0 unknown. */
    public int state;
    /** The page's progress text, e.g. "7回裏" or "試合終了". */
    public String progress = "";
    /** The score widgets' side: 0 none, 1 Central board, 2 Pacific board, 3 both. */
    public int league;
    /**
     * Epoch zero until a start time is parsed.
     */
    public Date startTime = new Date(0);
    public String detailUrl;

    public GameEntry(Context context) {
    }

    /** Keeps the progress text and takes the state from it. */
    public void addDetail(String text) {
        // Null becomes the empty text, which gives state 0.
        this.progress = text == null ? "" : text.trim();
        if (this.progress.isEmpty()) {
            this.state = 0;
        } else if (this.progress.contains("試合終了")) {
            this.state = 3;
        } else if (this.progress.contains("中止") || this.progress.contains("ノーゲーム")) {
            this.state = 4;
        } else if (this.progress.contains("試合前") || this.progress.contains("見どころ") || this.progress.contains("予告先発")) {
            this.state = 1;
        } else {
            this.state = 2;
        }
    }
}

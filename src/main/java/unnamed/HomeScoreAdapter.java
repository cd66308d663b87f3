/*
 * Feeds a RecyclerView with one row per game entry, each showing two team names, a score or start
 * time, a bracketed status and optional result marks. Two user preferences, read once in the
 * constructor, decide whether the home team sits on the left and whether finished games get marks.
 * An empty list still yields a single placeholder row with the no-game message. Every row uses the
 * same inflated layout, and onBindViewHolder fills it according to the entry's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import jp.cynezo.npbdata.screen.home.HomeScore;

import jp.cynezo.npbdata.R;

public final class HomeScoreAdapter extends RecyclerView.Adapter
{
    public final ArrayList items;
    public final HomeScore homeScore;
    public final boolean leftSide;
    public final boolean showResultMark;
    
    public HomeScoreAdapter(final HomeScore homeScore, final ArrayList items) {
        this.homeScore = homeScore;
        this.items = items;
        // True when the "HorizontalHomeSide" preference is "left" or absent, since "left" is also
        // the default; any other stored value puts the away team on the left.
        this.leftSide = homeScore.permanentPrefs.getString(homeScore.context, "HorizontalHomeSide", "left").equals("left");
        // Marks are on when the preference is unset.
        this.showResultMark = homeScore.permanentPrefs.getBoolean(homeScore.context, "ResultMark", true);
    }
    
    @Override
    public final int getItemCount() {
        // An empty list reports one item so the no-game placeholder still appears.
        if (this.items.isEmpty()) {
            return 1;
        }
        return this.items.size();
    }
    
    @Override
    public final int getItemViewType(final int position) {
        // View type 1 marks the placeholder, but onCreateViewHolder ignores viewType and inflates
        // the same row layout for both.
        if (this.items.isEmpty()) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final HomeScoreViewHolder holder = (HomeScoreViewHolder)viewHolder;
        final Context context = this.homeScore.context;
        final ArrayList items = this.items;
        // Placeholder row: every field is blanked except the score view, which shows the no-game
        // message, and no click listener is set here.
        if (items.isEmpty()) {
            holder.leftTeamView.setText("");
            holder.rightTeamView.setText("");
            holder.scoreView.setText(context.getString(R.string.home_score_no_game));
            holder.statusView.setText("");
            holder.leftMarkView.setText("");
            holder.rightMarkView.setText("");
            holder.itemView.setVisibility(View.VISIBLE);
            return;
        }
        final GameEntry gameEntry = (GameEntry)items.get(position);
        String leftName;
        String rightName;
        int leftScore;
        int rightScore;
        // Orientation swaps names and scores together, so each side's name and score always belong
        // to the same team.
        if (this.leftSide) {
            leftName = RankUtils.getTeamName(context, gameEntry.homeTeam);
            rightName = RankUtils.getTeamName(context, gameEntry.awayTeam);
            leftScore = gameEntry.homeScore;
            rightScore = gameEntry.awayScore;
        }
        else {
            leftName = RankUtils.getTeamName(context, gameEntry.awayTeam);
            rightName = RankUtils.getTeamName(context, gameEntry.homeTeam);
            leftScore = gameEntry.awayScore;
            rightScore = gameEntry.homeScore;
        }
        final Calendar instance = Calendar.getInstance();
        String timeText = "-";
        String scoreText = "";
        String rightMark;
        String leftMark;
        String statusText;
        // States map as: 1 start time with the before status, 2 score with the entry's progress
        // text, 3 score with the final status and optional marks, 4 a dash with the cancelled
        // status; any other state leaves score, status and marks empty.
        if (gameEntry.state != 1) {
            if (gameEntry.state == 2) {
                // Scores are shown left first, e.g. left 3 and right 2 give "3 - 2".
                scoreText = String.format("%d - %d", leftScore, rightScore);
                leftMark = (rightMark = "");
                statusText = Strings.concat("[", gameEntry.progress, "]");
            }
            else if (gameEntry.state == 3) {
                scoreText = String.format("%d - %d", leftScore, rightScore);
                statusText = AppUtils.appendString(context, R.string.home_score_final, new StringBuilder("["), "]");
                if (this.showResultMark) {
                    // The higher score gets ⚪ and the lower ⚫: these defaults stand when left is
                    // lower, e.g. 2-5 gives left ⚫ right ⚪, while 5-2 swaps them and a tie clears
                    // both.
                    leftMark = "⚫";
                    rightMark = "⚪";
                    if (leftScore > rightScore) {
                        rightMark = "⚫";
                        leftMark = "⚪";
                    }
                    else if (leftScore >= rightScore) {
                        leftMark = "";
                        rightMark = "";
                    }
                }
                else {
                    leftMark = "";
                    rightMark = leftMark;
                }
            }
            else if (gameEntry.state == 4) {
                statusText = AppUtils.appendString(context, R.string.home_score_cancelled, new StringBuilder("["), "]");
                leftMark = "";
                rightMark = leftMark;
                scoreText = "-";
            }
            else {
                leftMark = (rightMark = "");
                statusText = "";
            }
        }
        else {
            // When startTime is at 0 ms, timeText keeps its "-" and the dash is shown instead of a
            // time.
            instance.setTime(gameEntry.startTime);
            if (instance.getTimeInMillis() != 0L) {
                // 9:05 shows as "09:05".
                timeText = String.format("%02d:%02d", instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE));
            }
            statusText = AppUtils.appendString(context, R.string.home_score_before, new StringBuilder("["), "]");
            leftMark = "";
            rightMark = leftMark;
            scoreText = timeText;
        }
        holder.leftTeamView.setText(leftName);
        holder.rightTeamView.setText(rightName);
        holder.scoreView.setText(scoreText);
        holder.statusView.setText(statusText);
        holder.leftMarkView.setText(leftMark);
        holder.rightMarkView.setText(rightMark);
        holder.itemView.setVisibility(View.VISIBLE);
        // The click listener is attached only for real entries and carries this adapter and the
        // entry.
        holder.itemView.setOnClickListener(new ClickHandler(4, this, gameEntry));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_score_row, viewGroup, false);
        final HomeScoreViewHolder holder = new HomeScoreViewHolder(view);
        holder.leftTeamView = (TextView)view.findViewById(R.id.score_left_team);
        holder.rightTeamView = (TextView)view.findViewById(R.id.score_right_team);
        holder.scoreView = (TextView)view.findViewById(R.id.score_text);
        holder.statusView = (TextView)view.findViewById(R.id.score_status);
        holder.leftMarkView = (TextView)view.findViewById(R.id.score_left_mark);
        holder.rightMarkView = (TextView)view.findViewById(R.id.score_right_mark);
        return holder;
    }
}

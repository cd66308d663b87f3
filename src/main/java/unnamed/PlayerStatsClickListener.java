/*
 * Click handler that picks a ranking request by a fixed index. Each case builds an explicit Intent
 * for PlayerBatterTable or PlayerPitcherTable with four extras: a sort key, an int team number, an
 * ascending flag and a regulation flag. It then hands the Intent and the stored HomePlayer to
 * HomePlayer.launchWithRewardCheck rather than starting it directly. The team number comes either
 * from the clicked view's tag or from a constant, 20 or 21, depending on the case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.screen.PlayerBatterTable;
import jp.cynezo.npbdata.screen.PlayerPitcherTable;
import jp.cynezo.npbdata.screen.home.HomePlayer;

public final class PlayerStatsClickListener implements View.OnClickListener {
    /**
     * Used only as the package context that resolves the Intent's target class.
     */
    public final Context context;
    /**
     * Selects the case in onClick. Values 0 to 22 have their own branch; any other value, negative
     * ones included, takes the default.
     */
    public final int index;
    public final HomePlayer player;

    public PlayerStatsClickListener(HomePlayer homePlayer, Context context, int index) {
        this.index = index;
        this.player = homePlayer;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        View view2 = view;
        // Batter cases sort by avg, hr or rbi and set is_regulation_batting. Pitcher cases sort by
        // era, w or sv and set is_regulation_pitching. The regulation flag is true only for avg
        // and era, and is_asc is true only for era. Example: index 8 on a view tagged 3 sends
        // sort_order "w", team_nos 3, is_asc false and is_regulation_pitching false.
        switch (this.index) {
            case 0:
                Intent intent = new Intent(this.context, PlayerBatterTable.class);
                intent.putExtra("sort_order", "avg");
                // The tag must be a non-null Integer; any other object fails the cast with
                // ClassCastException, and a null tag fails unboxing with NullPointerException.
                // team_nos is stored as an int extra, so the receiver has to read it with
                // getIntExtra.
                intent.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent.putExtra("is_asc", false);
                intent.putExtra("is_regulation_batting", true);
                HomePlayer.launchWithRewardCheck(this.player, intent);
                return;
            // Cases 1, 3 and 5 repeat 0, 2 and 4 for avg, hr and rbi, with the constant 21 in
            // place of the tag.
            case 1:
                Intent intent2 = new Intent(this.context, PlayerBatterTable.class);
                intent2.putExtra("sort_order", "avg");
                intent2.putExtra("team_nos", 21);
                intent2.putExtra("is_asc", false);
                intent2.putExtra("is_regulation_batting", true);
                HomePlayer.launchWithRewardCheck(this.player, intent2);
                return;
            case 2:
                Intent intent3 = new Intent(this.context, PlayerBatterTable.class);
                intent3.putExtra("sort_order", "hr");
                intent3.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent3.putExtra("is_asc", false);
                intent3.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent3);
                return;
            case 3:
                Intent intent4 = new Intent(this.context, PlayerBatterTable.class);
                intent4.putExtra("sort_order", "hr");
                intent4.putExtra("team_nos", 21);
                intent4.putExtra("is_asc", false);
                intent4.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent4);
                return;
            case 4:
                Intent intent5 = new Intent(this.context, PlayerBatterTable.class);
                intent5.putExtra("sort_order", "rbi");
                intent5.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent5.putExtra("is_asc", false);
                intent5.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent5);
                return;
            case 5:
                Intent intent6 = new Intent(this.context, PlayerBatterTable.class);
                intent6.putExtra("sort_order", "rbi");
                intent6.putExtra("team_nos", 21);
                intent6.putExtra("is_asc", false);
                intent6.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent6);
                return;
            case 6:
                // Cases 6 to 11 follow the same pattern for pitchers: era, w and sv, each first
                // with the tag and then with the constant 20.
                Intent intent7 = new Intent(this.context, PlayerPitcherTable.class);
                intent7.putExtra("sort_order", "era");
                intent7.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                // is_asc is true here and in every other era case; every other sort key passes
                // false.
                intent7.putExtra("is_asc", true);
                intent7.putExtra("is_regulation_pitching", true);
                HomePlayer.launchWithRewardCheck(this.player, intent7);
                return;
            case 7:
                Intent intent8 = new Intent(this.context, PlayerPitcherTable.class);
                intent8.putExtra("sort_order", "era");
                intent8.putExtra("team_nos", 20);
                intent8.putExtra("is_asc", true);
                intent8.putExtra("is_regulation_pitching", true);
                HomePlayer.launchWithRewardCheck(this.player, intent8);
                return;
            case 8:
                Intent intent9 = new Intent(this.context, PlayerPitcherTable.class);
                intent9.putExtra("sort_order", "w");
                intent9.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent9.putExtra("is_asc", false);
                intent9.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent9);
                return;
            case 9:
                Intent intent10 = new Intent(this.context, PlayerPitcherTable.class);
                intent10.putExtra("sort_order", "w");
                intent10.putExtra("team_nos", 20);
                intent10.putExtra("is_asc", false);
                intent10.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent10);
                return;
            case 10:
                Intent intent11 = new Intent(this.context, PlayerPitcherTable.class);
                intent11.putExtra("sort_order", "sv");
                intent11.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent11.putExtra("is_asc", false);
                intent11.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent11);
                return;
            case 11:
                Intent intent12 = new Intent(this.context, PlayerPitcherTable.class);
                intent12.putExtra("sort_order", "sv");
                intent12.putExtra("team_nos", 20);
                intent12.putExtra("is_asc", false);
                intent12.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent12);
                return;
            // Cases 12 and 13 both read the tag: 12 asks for pitchers by era and 13 for batters by
            // avg.
            case 12:
                Intent intent13 = new Intent(this.context, PlayerPitcherTable.class);
                intent13.putExtra("sort_order", "era");
                intent13.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent13.putExtra("is_asc", true);
                intent13.putExtra("is_regulation_pitching", true);
                HomePlayer.launchWithRewardCheck(this.player, intent13);
                return;
            case 13:
                Intent intent14 = new Intent(this.context, PlayerBatterTable.class);
                intent14.putExtra("sort_order", "avg");
                intent14.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent14.putExtra("is_asc", false);
                intent14.putExtra("is_regulation_batting", true);
                HomePlayer.launchWithRewardCheck(this.player, intent14);
                return;
            // Cases 14 to 18 cover the pitcher sorts again. era, w and sv use the constant 21, and
            // w and sv also have a tag case between them: 15 and 17.
            case 14:
                Intent intent15 = new Intent(this.context, PlayerPitcherTable.class);
                intent15.putExtra("sort_order", "era");
                intent15.putExtra("team_nos", 21);
                intent15.putExtra("is_asc", true);
                intent15.putExtra("is_regulation_pitching", true);
                HomePlayer.launchWithRewardCheck(this.player, intent15);
                return;
            case 15:
                Intent intent16 = new Intent(this.context, PlayerPitcherTable.class);
                intent16.putExtra("sort_order", "w");
                intent16.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent16.putExtra("is_asc", false);
                intent16.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent16);
                return;
            case 16:
                Intent intent17 = new Intent(this.context, PlayerPitcherTable.class);
                intent17.putExtra("sort_order", "w");
                intent17.putExtra("team_nos", 21);
                intent17.putExtra("is_asc", false);
                intent17.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent17);
                return;
            case 17:
                Intent intent18 = new Intent(this.context, PlayerPitcherTable.class);
                intent18.putExtra("sort_order", "sv");
                intent18.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent18.putExtra("is_asc", false);
                intent18.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent18);
                return;
            case 18:
                Intent intent19 = new Intent(this.context, PlayerPitcherTable.class);
                intent19.putExtra("sort_order", "sv");
                intent19.putExtra("team_nos", 21);
                intent19.putExtra("is_asc", false);
                intent19.putExtra("is_regulation_pitching", false);
                HomePlayer.launchWithRewardCheck(this.player, intent19);
                return;
            // Cases 19 to 22 and the default cover the batter sorts with the constant 20. 19 is
            // avg, 21 is hr and the default is rbi, while 20 and 22 read the tag for hr and rbi.
            case 19:
                Intent intent20 = new Intent(this.context, PlayerBatterTable.class);
                intent20.putExtra("sort_order", "avg");
                intent20.putExtra("team_nos", 20);
                intent20.putExtra("is_asc", false);
                intent20.putExtra("is_regulation_batting", true);
                HomePlayer.launchWithRewardCheck(this.player, intent20);
                return;
            case 20:
                Intent intent21 = new Intent(this.context, PlayerBatterTable.class);
                intent21.putExtra("sort_order", "hr");
                intent21.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent21.putExtra("is_asc", false);
                intent21.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent21);
                return;
            case 21:
                Intent intent22 = new Intent(this.context, PlayerBatterTable.class);
                intent22.putExtra("sort_order", "hr");
                intent22.putExtra("team_nos", 20);
                intent22.putExtra("is_asc", false);
                intent22.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent22);
                return;
            case 22:
                Intent intent23 = new Intent(this.context, PlayerBatterTable.class);
                intent23.putExtra("sort_order", "rbi");
                intent23.putExtra("team_nos", ((Integer) view2.getTag()).intValue());
                intent23.putExtra("is_asc", false);
                intent23.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent23);
                return;
            // Reached for index 23 and for any value outside 0 to 22; it asks for batters by rbi
            // with the constant 20.
            default:
                Intent intent24 = new Intent(this.context, PlayerBatterTable.class);
                intent24.putExtra("sort_order", "rbi");
                intent24.putExtra("team_nos", 20);
                intent24.putExtra("is_asc", false);
                intent24.putExtra("is_regulation_batting", false);
                HomePlayer.launchWithRewardCheck(this.player, intent24);
                return;
        }
    }
}

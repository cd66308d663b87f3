/*
 * Click listener whose action number, fixed at construction, decides how the two stored objects
 * are used. Actions 3 to 5 act only when the home screen has a bulletin widget. A news click
 * passes the item to decayTeamPoints and then logs it with the section. A score click and a video
 * click each build a request URL and pass it to showInterstitial. Actions 0 to 2 run a dialog
 * action or forward to static handlers, and every other number opens message details.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.ironsource.E8;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.screen.home.HomeNews;
import jp.cynezo.npbdata.screen.home.HomeVideos;
import jp.cynezo.npbdata.screen.message.MessageDetails;
import jp.cynezo.npbdata.screen.message.MessageList;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                // Default action: the adapter's owner must be the message list, and the record
                // travels to MessageDetails as the extra "message".
                ItemListAdapter adapter = (ItemListAdapter) first;
                SerializableRecord record = (SerializableRecord) second;
                Context context;
                Intent intent = new Intent((context = (MessageList) adapter.owner).getApplicationContext(), MessageDetails.class);
                intent.putExtra("message", record);
                context.startActivity(intent);
                return;
            }
            case 5: {
                ItemListAdapter adapter = (ItemListAdapter) first;
                VideoItem video = (VideoItem) second;
                BaseballBulletinWidget widget = ((HomeVideos) adapter.owner).bulletinWidget;
                if (widget != null) {
                    EventParams request = new EventParams((byte) 0, 8);
                    // The video page URL is the fixed prefix followed by the video id.
                    request.url = TextUtil.concat("https://media.example/bbw/youtube_video/video.html?id=", video.videoId);
                    widget.showInterstitial(request);
                }
                return;
            }
            case 4: {
                HomeScoreAdapter homeScoreAdapter = (HomeScoreAdapter) first;
                GameEntry game = (GameEntry) second;
                BaseballBulletinWidget widget = homeScoreAdapter.homeScore.bulletinWidget;
                if (widget != null) {
                    EventParams request = new EventParams((byte) 0, 8);
                    String detailUrl = game.detailUrl;
                    // A game without a detail URL falls back to a fixed league page.
                    request.url = detailUrl == null ? "https://baseball.yahoo.co.jp/npb/" : detailUrl;
                    widget.showInterstitial(request);
                }
                return;
            }
            case 3: {
                NewsListAdapter newsListAdapter = (NewsListAdapter) first;
                NewsItem item = (NewsItem) second;
                HomeNews homeNews = newsListAdapter.homeNews;
                BaseballBulletinWidget widget = homeNews.bulletinWidget;
                if (widget != null) {
                    // Team points are adjusted before the click is tracked, and both happen only
                    // with a widget present.
                    HomeNews.decayTeamPoints(homeNews, item);
                    widget.trackNewsClick(item, newsListAdapter.section);
                }
                return;
            }
            case 2: {
                // Passes the layout, the radio button and the clicked view to the layout's static
                // handler.
                FeedBackLinerLayout.b((FeedBackLinerLayout) first, (RadioButton) second, view);
                return;
            }
            case 1: {
                // Passes both stored objects and the view to a static method of the first object's
                // class.
                E8.b((E8) first, (E8.b) second, view);
                return;
            }
            case 0: {
                DialogAction dialogAction = (DialogAction) first;
                ConfirmDialog dialog = (ConfirmDialog) second;
                // A null action is skipped, but the dialog is still dismissed, always after the
                // action has run.
                if (dialogAction != null) {
                    dialogAction.onConfirm();
                }
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The objects are stored untyped and cast on each click, so a pair that does not match the
     * action fails with ClassCastException only then.
     */
    public ClickHandler(int n, Object object, Object object2) {
        this.action = n;
        this.first = object;
        this.second = object2;
    }
}

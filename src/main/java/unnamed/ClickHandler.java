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

/**
 * One click listener for many screens. The action picks the case, and the two objects carry its
 * context.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {

        int n2 = this.action;

        Object object2 = this.second;

        Object object3 = this.first;
        switch (n2) {
            default: {
                ItemListAdapter adapter = (ItemListAdapter) object3;
                SerializableRecord record = (SerializableRecord) object2;
                Context context;
                // The default case opens message details for the record passed in the "message"
                // extra.
                Intent intent = new Intent((context = (MessageList) adapter.owner).getApplicationContext(), MessageDetails.class);
                intent.putExtra("message", record);
                context.startActivity(intent);
                return;
            }
            case 5: {
                ItemListAdapter adapter = (ItemListAdapter) object3;
                VideoItem video = (VideoItem) object2;
                BaseballBulletinWidget widget = ((HomeVideos) adapter.owner).bulletinWidget;
                if (widget != null) {
                    EventParams request = new EventParams((byte) 0, 8);
                    // Opens the video page for the video id in an interstitial, but only when the
                    // bulletin widget exists.
                    request.url = TextUtil.concat("https://media.example/bbw/youtube_video/video.html?id=", video.videoId);
                    widget.showInterstitial(request);
                }
                return;
            }
            case 4: {
                HomeScoreAdapter homeScoreAdapter = (HomeScoreAdapter) object3;
                GameEntry game = (GameEntry) object2;
                BaseballBulletinWidget widget = homeScoreAdapter.homeScore.bulletinWidget;
                if (widget != null) {
                    EventParams request = new EventParams((byte) 0, 8);
                    String detailUrl = game.detailUrl;
                    // Falls back to the general NPB page when the game has no detail URL.
                    request.url = detailUrl == null ? "https://baseball.yahoo.co.jp/npb/" : detailUrl;
                    widget.showInterstitial(request);
                }
                return;
            }
            case 3: {
                NewsListAdapter newsListAdapter = (NewsListAdapter) object3;
                NewsItem item = (NewsItem) object2;
                HomeNews homeNews = newsListAdapter.homeNews;
                BaseballBulletinWidget widget = homeNews.bulletinWidget;
                if (widget != null) {
                    // The selection is handled and the click is tracked only while the widget
                    // exists.
                    HomeNews.decayTeamPoints(homeNews, item);
                    widget.trackNewsClick(item, newsListAdapter.section);
                }
                return;
            }
            case 2: {
                FeedBackLinerLayout.b((FeedBackLinerLayout) object3, (RadioButton) object2, view);
                return;
            }
            case 1: {
                E8.b((E8) object3, (E8.b) object2, view);
                return;
            }
            case 0: {
                DialogAction dialogAction = (DialogAction) object3;
                ConfirmDialog dialog = (ConfirmDialog) object2;
                // The action is optional, but the dialog is dismissed in every case.
                if (dialogAction != null) {
                    dialogAction.onConfirm();
                }
                dialog.dismiss();
                return;
            }
        }
    }

    public ClickHandler(int n, Object object, Object object2) {
        this.action = n;
        this.first = object;
        this.second = object2;
    }
}

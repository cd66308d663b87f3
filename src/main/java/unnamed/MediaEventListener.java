/*
 * Listener for media load events, each tagged with a window index and media period id. It covers
 * load start, completion and error, plus upstream discards and downstream format changes. Errors
 * also carry the IOException and whether the load was canceled.
 */
package unnamed;

import java.io.IOException;

public interface MediaEventListener {

  void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

  void onLoadCompleted(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData);

  void onLoadError(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled);

  void onUpstreamDiscarded(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData);

  void onDownstreamFormatChanged(
      int windowIndex,
      MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData);
}

/*
 * Topics adapter whose mode chooses between its own request and response handling and the base
 * class's. Modes 0, 1, 2 and 4 build a GetTopicsRequest through TopicsRequestFactory, carrying the
 * config's shouldRecordObservation. Modes 0 and 2 also map responses through TopicsResultMapper.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

public final class TopicsAdapter extends BaseTopicsAdapter {
	public final int mode;

	public TopicsAdapter(TopicsManager topicsManager, int mode) {
		super(topicsManager);
		this.mode = mode;
	}

	@Override
	public GetTopicsRequest buildRequest(TopicsRequestConfig requestConfig) {
		switch (this.mode) {
			case 0: {
				return TopicsRequestFactory.prepareBuilder(TopicsRequestFactory.newBuilder()).setShouldRecordObservation(requestConfig.shouldRecordObservation).build();
			}
			case 1: {
				return TopicsRequestFactory.prepareBuilder(TopicsRequestFactory.newBuilder()).setShouldRecordObservation(requestConfig.shouldRecordObservation).build();
			}
			case 2: {
				return TopicsRequestFactory.prepareBuilder(TopicsRequestFactory.newBuilder()).setShouldRecordObservation(requestConfig.shouldRecordObservation).build();
			}
			case 4: {
				return TopicsRequestFactory.prepareBuilder(TopicsRequestFactory.newBuilder()).setShouldRecordObservation(requestConfig.shouldRecordObservation).build();
			}
			// Mode 3 and any other unlisted value use the base request.
			default: {
				return super.buildRequest(requestConfig);
			}
		}
	}

	@Override
	public TopicsResult parseResponse(GetTopicsResponse rawResult) {
		switch (this.mode) {
			case 0: {
				return TopicsResultMapper.fromResponse(rawResult);
			}
			case 2: {
				return TopicsResultMapper.fromResponse(rawResult);
			}
			// Modes 1 and 4 therefore build their own request but parse with the base class.
			default: {
				return super.parseResponse(rawResult);
			}
		}
	}
}

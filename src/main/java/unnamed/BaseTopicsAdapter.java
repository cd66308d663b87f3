/*
 * Fetches the caller's ad topics from the platform TopicsManager as a hand-written suspending
 * call. execute builds the request from the config, registers a receiver that resumes the frame,
 * and returns the suspended marker. When the frame re-enters, the answer is mapped by
 * parseResponse into a TopicsResult whose second list is empty.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Asks the platform's TopicsManager for the caller's topics.
 */
public class BaseTopicsAdapter {
    public final TopicsManager topicsManager;

    public BaseTopicsAdapter(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /**
     * Only the SDK name from the config goes into the request.
     */
    public GetTopicsRequest buildRequest(TopicsRequestConfig requestConfig) {
        return new GetTopicsRequest.Builder().setAdsSdkName(requestConfig.adsSdkName).build();
    }

    /** Maps the plain topics only. */
    public TopicsResult parseResponse(GetTopicsResponse rawResult) {
        return new TopicsResult(TopicsResultMapper.fromResponse(rawResult).topics, Collections.emptyList());
    }

    /**
     * The suspending getTopics: label 0 sends the request and suspends until the manager answers;
     * label 1 maps the answer, or throws its failure.
     */
    public static Object execute(BaseTopicsAdapter owner, TopicsRequestConfig requestConfig, Continuation completion) {
        ContinuationWrapper frame;
        // A frame whose label has the sign bit set is being re-entered; clearing the bit restores
        // its step, e.g. MIN_VALUE + 1 becomes 1, so the answer branch runs. Any other
        // continuation gets a new frame at step 0.
        if (completion instanceof ContinuationWrapper && (((ContinuationWrapper) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(owner, completion);
        }
        if (frame.label == 0) {
            // The step moves to 1 before the request goes out, so re-entry reads the answer
            // instead of sending again.
            frame.label = 1;
            // Runnable::run runs the receiver directly on the thread the manager delivers on.
            owner.topicsManager.getTopics(owner.buildRequest(requestConfig), Runnable::run,
                    new OutcomeReceiver<GetTopicsResponse, Exception>() {
                        @Override
                        public void onResult(GetTopicsResponse response) {
                            frame.resumeWith(response);
                        }

                        @Override
                        public void onError(Exception error) {
                            // The error is wrapped as a failure result, which the re-entered step
                            // checks before any cast.
                            frame.resumeWith(ResultUtils.failure(error));
                        }
                    });
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        ResultUtils.throwOnFailure(frame.result);
        return owner.parseResponse((GetTopicsResponse) frame.result);
    }
}

package unnamed;

import androidx.transition.FragmentTransitionSupport;

/** Fragment transitions run by the served androidx.transition library. */
public class TransitionSetManager extends FragmentTransitionSupport {
}

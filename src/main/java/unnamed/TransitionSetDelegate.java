/*
 * Transition listener that, on start, clears the from and to target lists from their transitions
 * through FragmentTransitionSupport.replaceTargets. It detaches itself when accept is called.
 */
package unnamed;

import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionSetDelegate extends TransitionBase {

    public final Object fromValue;
    public final ArrayList fromTargets;

    public final Object toValue;
    public final ArrayList toTargets;

    public final FragmentTransitionSupport transitionSet;


    public TransitionSetDelegate(FragmentTransitionSupport transitionSet, Object fromValue, ArrayList fromTargets, Object toValue, ArrayList toTargets) {
        super();
        this.transitionSet = transitionSet;
        this.fromValue = fromValue;
        this.fromTargets = fromTargets;
        this.toValue = toValue;
        this.toTargets = toTargets;
    }


    /**
     * Each side is skipped when its value is null. Passing null as the new list removes the listed
     * targets without adding any in their place.
     */
    @Override
    public final void onStart(Transition transition) {
        FragmentTransitionSupport transitionSet = this.transitionSet;
        Object fromValue = this.fromValue;
        if (fromValue != null) {
            transitionSet.replaceTargets(fromValue, this.fromTargets, null);
        }

        Object toValue = this.toValue;
        if (toValue != null) {
            transitionSet.replaceTargets(toValue, this.toTargets, null);
        }

    }

    /**
     * Detaches this listener so later runs of the same transition no longer call it.
     */
    @Override
    public final void accept(Transition transition) {
        transition.removeListener(this);
    }

}

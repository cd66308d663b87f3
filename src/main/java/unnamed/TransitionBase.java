package unnamed;

import androidx.transition.Transition;

/** A transition listener that hears the start (onStart) and the end (accept) of a transition. */
public abstract class TransitionBase implements Transition.TransitionListener {
    public abstract void onStart(Transition transition);

    /**
     * Called only from onTransitionEnd, so a cancelled transition does not reach it here.
     */
    public abstract void accept(Transition transition);

    @Override
    public void onTransitionStart(Transition transition) {
        onStart(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        accept(transition);
    }

    /**
     * Cancel, pause and resume are ignored; subclasses see only start and end.
     */
    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}

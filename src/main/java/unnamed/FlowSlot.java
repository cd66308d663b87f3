package unnamed;

/** A collector's slot in a state flow (kotlinx StateFlowSlot). */
public abstract class FlowSlot extends AbstractSharedFlowSlot {
}

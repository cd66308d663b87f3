package unnamed;

/** The animation a layout child carries. */
public class AnimationInfo {
}

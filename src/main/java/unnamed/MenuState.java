package unnamed;

/** The state a menu is shown in. */
public interface MenuState {
}

package unnamed;

/** Layout listener of an ItemViewState. */
public class ItemListener {
}

package unnamed;

/** Icon of an ItemViewState. */
public class IconHolder {
}

package unnamed;

import java.util.ArrayList;

/** Pairs an ArrayList with a start and end bound. */
public final class ListSlice {
  /**
   * Raw list; the bounds are stored as given and not checked against its size.
   */
  public final ArrayList items;
  public final int start;
  public final int end;

  public ListSlice(ArrayList items, int start, int end) {
    this.items = items;
    this.start = start;
    this.end = end;
  }
}

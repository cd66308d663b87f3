/*
 * Holds grid configuration: a mutable size that starts at Integer.MAX_VALUE in both dimensions, an
 * enabled flag, a mutable current list and counter, and fixed bounds, a map and a set that callers
 * read or fill directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class GridSettings {
  public int width = Integer.MAX_VALUE;
  public int height = Integer.MAX_VALUE;

  /**
   * Sets both dimensions and re-enables the grid, returning this so calls can chain.
   */
  public GridSettings setSize(int width, int height) {
    this.width = width;
    this.height = height;
    enabled = true;
    return this;
  }

  public final Rule policy = Rule.DEFAULT;

  public final int minX = Integer.MAX_VALUE;
  public final int maxX = Integer.MAX_VALUE;
  public final int minY = Integer.MAX_VALUE;
  public final int maxY = Integer.MAX_VALUE;

  public boolean enabled = true;

  {
    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
  }

  public final FrozenList primary = ArrayFrozenList.EMPTY;
  public final FrozenList secondary = primary;
  public final FrozenList tertiary = secondary;

  public FrozenList current = tertiary;

  public int count = 0;
  public final int limitX = Integer.MAX_VALUE;
  public final int limitY = Integer.MAX_VALUE;

  public final HashMap cache = new HashMap();

  public final HashSet visited = new HashSet();
}

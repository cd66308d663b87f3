package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Widget refresh helpers; also collects an iterator into a list.
 */
public final class WidgetRefresher2 {

    public static ArrayList toList(Iterator iterator) {
        ArrayList list = new ArrayList();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}

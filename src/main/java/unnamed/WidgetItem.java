package unnamed;

/** A row of the widget list: the widget's id, type name, size label and details. */
public class WidgetItem {
    /**
     * Plain fields with no checks; any may stay at 0 or null.
     */
    public int widgetId;
    public String typeName;
    public String sizeLabel;
    public String description;
}

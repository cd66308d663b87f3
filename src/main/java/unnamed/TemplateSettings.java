package unnamed;

/** One design template of files/design_template.json; -1 or null marks a value not stored. */
public class TemplateSettings {
    /**
     * A -1 int or a null colour means not stored, and TemplateSelectListener then leaves that
     * control alone.
     */
    public int templateNo;
    public String templateName;
    public String backColor;
    public int backClear;
    public String baseTextColor;
    /**
     * Stored 7 below the size seek bar's progress.
     */
    public int baseTextSize;
    public int baseTextClear;
    public String dragonsTextColor, swallowsTextColor, giantsTextColor, tigersTextColor, carpTextColor, baystarsTextColor;
    public String hawksTextColor, fightersTextColor, lionsTextColor, buffaloesTextColor, eaglesTextColor, marinesTextColor;
}

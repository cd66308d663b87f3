// Stand-in for FiveAd's text item (renamed into unnamed).
package unnamed;

public class TextSpec {
    public String text;
    public int gravity;
    public String textColor;
    public boolean bold;
    public Object backgroundColor;
    public boolean bordered;
    public Object fontSize;
}

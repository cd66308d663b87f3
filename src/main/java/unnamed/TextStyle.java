/*
 * Mutable set of text styling attributes in which each attribute has an unset marker, so a style
 * can fill its gaps from an ancestor through inheritFrom. Integer attributes use -1, object
 * attributes use null, the two colors use a has-flag, and shearPercent uses Float.MAX_VALUE.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
	public boolean hasBackgroundColor;
	public int backgroundColor;
	public int bold = -1;
	public int italic = -1;
	public int underline = -1;
	public int lineThrough = -1;
	public int fontSizeUnit = -1;
	public float fontSize;
	public String id;
	public String fontFamily;
	public Layout.Alignment textAlignment;
	public Layout.Alignment multiRowAlignment;
	public int rubyPosition;
	public TextEmphasis textEmphasis;
	public boolean hasFontColor;
	public int fontColor;
	public int textCombine;
	public float shearPercent;
	public int textDirection;

	public TextStyle() {
		final int unset = -1;
		this.rubyPosition = unset;
		this.textCombine = unset;
		// Float.MAX_VALUE marks shearPercent as unset; inheritFrom compares against it.
		this.shearPercent = Float.MAX_VALUE;
		this.textDirection = unset;
	}

	/**
	 * Copies each attribute from the ancestor only where this style's own value is unset, so a
	 * value set here always wins. A null ancestor changes nothing, and id is never inherited. For
	 * example, bold -1 with ancestor bold 1 becomes 1, while bold 0 stays 0.
	 */
	public final void inheritFrom(TextStyle ancestor) {
		if (ancestor != null) {
			if (!this.hasBackgroundColor && ancestor.hasBackgroundColor) {
				this.backgroundColor = ancestor.backgroundColor;
				this.hasBackgroundColor = true;
			}

			if (this.underline == -1) {
				this.underline = ancestor.underline;
			}

			if (this.lineThrough == -1) {
				this.lineThrough = ancestor.lineThrough;
			}

			if (this.fontFamily == null) {
				String font = ancestor.fontFamily;
				if (font != null) {
					this.fontFamily = font;
				}
			}

			if (this.bold == -1) {
				this.bold = ancestor.bold;
			}

			if (this.italic == -1) {
				this.italic = ancestor.italic;
			}

			if (this.rubyPosition == -1) {
				this.rubyPosition = ancestor.rubyPosition;
			}

			if (this.textAlignment == null) {
				Layout.Alignment align = ancestor.textAlignment;
				if (align != null) {
					this.textAlignment = align;
				}
			}

			if (this.multiRowAlignment == null) {
				Layout.Alignment multiAlign = ancestor.multiRowAlignment;
				if (multiAlign != null) {
					this.multiRowAlignment = multiAlign;
				}
			}

			if (this.textCombine == -1) {
				this.textCombine = ancestor.textCombine;
			}

			// Size and unit are copied together, so fontSize is never taken without its unit.
			if (this.fontSizeUnit == -1) {
				this.fontSizeUnit = ancestor.fontSizeUnit;
				this.fontSize = ancestor.fontSize;
			}

			if (this.textEmphasis == null) {
				this.textEmphasis = ancestor.textEmphasis;
			}

			if (this.shearPercent == Float.MAX_VALUE) {
				this.shearPercent = ancestor.shearPercent;
			}

			if (!this.hasFontColor && ancestor.hasFontColor) {
				this.fontColor = ancestor.fontColor;
				this.hasFontColor = true;
			}

			if (this.textDirection == -1) {
				int direction = ancestor.textDirection;
				if (direction != -1) {
					this.textDirection = direction;
				}
			}
		}

	}
}

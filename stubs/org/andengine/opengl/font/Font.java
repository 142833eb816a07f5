// Stand-in for AndEngine's Font: a typeface at a size and colour, used to measure text. There is
// no GL here, so nothing is drawn into its texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	private final Paint mPaint = new Paint();

	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
	}

	public float getLineHeight() {
		return this.mPaint.getFontSpacing();
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}
}

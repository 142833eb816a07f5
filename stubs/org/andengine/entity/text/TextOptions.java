// Stand-in for AndEngine's TextOptions: the alignment only matters to a renderer, which is not here.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}

// Stand-in for AndEngine's FontManager: there is no GL here, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}

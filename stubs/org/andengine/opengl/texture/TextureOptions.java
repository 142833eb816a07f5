// Stand-in for AndEngine's TextureOptions: filtering only matters to a renderer, which is not here.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
}

/*
 * Scroll with the scroll1 layout instead of scroll; the timing and animation are the same.
 */
package com.pelnetor.RazeShoma;

/**
 * Scroll's overlay over the essay, guide and summary pages, with its art at the foot of the
 * screen (layout scroll1).
 */
public class Scroll1 extends Scroll {

	@Override
	protected int layout() {
		return R.layout.scroll1;
	}
}

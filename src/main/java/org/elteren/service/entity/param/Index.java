package org.elteren.service.entity.param;

/**
 * Which rows of a result are read: the first count rows.
 */
public class Index {
	private final int count;

	public Index(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}

package org.elteren.common.entity.type;

/**
 * The entity properties that lists can be sorted by.
 */
public enum SortOption {
	DATE("updateDate");

	private final String option;

	private SortOption(String option) {
		this.option = option;
	}

	public String getOption() {
		return option;
	}
}

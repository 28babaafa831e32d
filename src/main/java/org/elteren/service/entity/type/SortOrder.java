/*
 * The two directions in which a sort can run.
 */
package org.elteren.service.entity.type;

public enum SortOrder {
	DESCENDING, ASCENDING
}

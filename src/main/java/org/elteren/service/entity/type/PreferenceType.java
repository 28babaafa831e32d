package org.elteren.service.entity.type;

/**
 * A user's opinion of a work, an app or an idea.
 */
public enum PreferenceType {
	LIKE, UNLIKE
}

package org.elteren.service.entity.db.idea.item;

/**
 * The state of an item that a user proposed for an idea.
 */
public enum IdeaItemStatus {
	REQUEST, APPROVE, REJECT
}

package org.elteren.service.entity.type;

/**
 * Who may see a work, an app or an idea: everybody, or its creator alone.
 */
public enum SecurityLevel {
	PUBLIC, PRIVATE
}

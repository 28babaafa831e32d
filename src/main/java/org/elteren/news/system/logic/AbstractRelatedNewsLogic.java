package org.elteren.news.system.logic;

/**
 * Base of the logic classes that turn the platform's data into typed news events.
 */
public abstract class AbstractRelatedNewsLogic {
}

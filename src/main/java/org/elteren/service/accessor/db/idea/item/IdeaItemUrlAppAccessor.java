/*
 * Each read passes a condition on the app item to findIdeaItems in AccessorSupport, which adds the
 * status filter, the optional idea level filter and the sort. The one id is offered under
 * creatorId, workId and appId, and only the name that the condition uses gets bound. Status must
 * be given, since its condition is always added.
 */
package org.elteren.service.accessor.db.idea.item;

import java.util.List;

import org.elteren.service.accessor.db.AccessorSupport;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

/**
 * Reads the apps proposed for ideas; a level filters the idea.
 */
public class IdeaItemUrlAppAccessor extends AccessorSupport {
	public List<IdeaItemUrlApp> findIdeaItemUrlAppByCreatorId(Long creatorId, SecurityLevel securityLevel,
			IdeaItemStatus status, String sortField, SortOrder sortOrder, Index index) {
		// The level here filters the proposed-for idea's securityLevel, not the item itself.
		return findIdeaItems(IdeaItemUrlApp.class, "e.creatorId = :creatorId", creatorId, securityLevel, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlApp> findIdeaItemUrlAppByCreatorId(Long creatorId, IdeaItemStatus status,
			String sortField, SortOrder sortOrder, Index index) {
		return findIdeaItems(IdeaItemUrlApp.class, "e.creatorId = :creatorId", creatorId, null, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlApp> findIdeaItemUrlAppsByAppId(Long appId, SecurityLevel securityLevel,
			IdeaItemStatus status, String sortField, SortOrder sortOrder, Index index) {
		return findIdeaItems(IdeaItemUrlApp.class, "e.appId = :appId", appId, securityLevel, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlApp> findIdeaItemUrlAppList(SecurityLevel securityLevel, IdeaItemStatus status,
			String sortField, SortOrder sortOrder, Index index) {
		// With the condition 1 = 1 and a null id, only status and level are bound, so every app
		// item with that status (and level, if given) is read.
		return findIdeaItems(IdeaItemUrlApp.class, "1 = 1", null, securityLevel, status, sortField, sortOrder, index);
	}
}

/*
 * Most reads hand a condition on the work item to findIdeaItems, which adds the status, the
 * optional idea level and the sort, and binds only the id name that the condition uses.
 * findPreferedIdeasWithDataEntry instead builds its own query on the idea's popularity and
 * visibility.
 */
package org.elteren.service.accessor.db.idea.item;

import java.util.List;

import org.elteren.service.accessor.db.AccessorSupport;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

/**
 * Reads the works proposed for ideas; a level filters the idea.
 */
public class IdeaItemUrlDataAccessor extends AccessorSupport {
	public List<IdeaItemUrlData> findIdeaItemUrlDataByCreatorId(Long creatorId, SecurityLevel securityLevel,
			IdeaItemStatus status, String sortField, SortOrder sortOrder, Index index) {
		return findIdeaItems(IdeaItemUrlData.class, "e.creatorId = :creatorId", creatorId, securityLevel, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlData> findIdeaItemUrlDataByCreatorId(Long creatorId, IdeaItemStatus status,
			String sortField, SortOrder sortOrder, Index index) {
		return findIdeaItems(IdeaItemUrlData.class, "e.creatorId = :creatorId", creatorId, null, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlData> findIdeaItemUrlDataByWorkId(Long workId, SecurityLevel securityLevel,
			IdeaItemStatus status, String sortField, SortOrder sortOrder, Index index) {
		// The value fills :workId; the same value offered as creatorId and appId is ignored,
		// because the query names neither.
		return findIdeaItems(IdeaItemUrlData.class, "e.workId = :workId", workId, securityLevel, status, sortField, sortOrder, index);
	}

	public List<IdeaItemUrlData> findIdeaItemUrlDataList(SecurityLevel securityLevel, IdeaItemStatus status,
			String sortField, SortOrder sortOrder, Index index) {
		// With the condition 1 = 1 and a null id, every work item with the status is read,
		// filtered by level when one is given.
		return findIdeaItems(IdeaItemUrlData.class, "1 = 1", null, securityLevel, status, sortField, sortOrder, index);
	}

	/**
	 * The items of the work whose idea has popularity entries and is visible to the user.
	 */
	public List<IdeaItemUrlData> findPreferedIdeasWithDataEntry(Long userId, Long workId, String sortField,
			SortOrder sortOrder, Index index) {
		// Unlike the other reads, it neither filters by status nor goes through findIdeaItems.
		// Visibility is the idea's, so with a null userId only items of public ideas are read, and
		// with a user, items of ideas that user created are read too.
		return getResultList(IdeaItemUrlData.class, "select e from IdeaItemUrlData e where e.workId = :workId and "
				+ "e.idea.popularityInfo is not empty and " + visibleTo("e.idea", userId) + orderBy(sortField, sortOrder),
				index, "workId", workId, "viewer", userId);
	}
}

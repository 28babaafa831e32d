/*
 * Reads ideas through one private builder, findIdeas, to which each public overload passes a
 * creator, a level and the favorite flag. A null creator or level drops its condition, so
 * findUserCreatedIdeas without a level returns the user's ideas at every level. findIdea alone
 * fetch-joins the titles and reads by id only.
 */
package org.elteren.service.accessor.db.idea;

import java.util.List;

import org.elteren.service.accessor.db.AccessorSupport;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

/**
 * Reads ideas; the favorite ideas are those that have popularity entries.
 */
public class IdeaAccessor extends AccessorSupport {
	/**
	 * The idea with its titles, or null.
	 */
	public Idea findIdea(long ideaId) {
		// The fetch join on the titles collection can give one row per title, each the same Idea,
		// so only the first is taken; the left join keeps an idea that has no titles.
		List<Idea> ideas = getResultList(Idea.class, "select e from Idea e left join fetch e.titles where e.id = :ideaId",
				null, "ideaId", ideaId);
		return ideas.isEmpty() ? null : ideas.get(0);
	}

	public List<Idea> findAllIdeas(SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index) {
		return findIdeas(null, securityLevel, false, sortField, sortOrder, index);
	}

	public List<Idea> findUserCreatedIdeas(Long userId, String sortField, SortOrder sortOrder, Index index) {
		return findIdeas(userId, null, false, sortField, sortOrder, index);
	}

	public List<Idea> findUserCreatedIdeas(Long userId, SecurityLevel securityLevel, String sortField,
			SortOrder sortOrder, Index index) {
		return findIdeas(userId, securityLevel, false, sortField, sortOrder, index);
	}

	public List<Idea> findFavoriteIdeas(SecurityLevel securityLevel, String sortField, SortOrder sortOrder,
			Index index) {
		return findIdeas(null, securityLevel, true, sortField, sortOrder, index);
	}

	public List<Idea> findUserFavoriteIdeas(Long userId, String sortField, SortOrder sortOrder, Index index) {
		return findIdeas(userId, null, true, sortField, sortOrder, index);
	}

	public List<Idea> findUserFavoriteIdeas(Long userId, SecurityLevel securityLevel, String sortField,
			SortOrder sortOrder, Index index) {
		return findIdeas(userId, securityLevel, true, sortField, sortOrder, index);
	}

	// ideas of the creator (if given), of the level (if given), and with popularity entries (if favorite)
	private List<Idea> findIdeas(Long creatorId, SecurityLevel securityLevel, boolean favorite, String sortField,
			SortOrder sortOrder, Index index) {
		// Starting with 1 = 1 lets every optional condition begin with and. Example: creatorId 5,
		// no level and favorite true give where 1 = 1 and e.creatorId = :creatorId and
		// e.popularityInfo is not empty.
		String jpql = "select e from Idea e where 1 = 1" + (creatorId == null ? "" : " and e.creatorId = :creatorId")
				+ (securityLevel == null ? "" : " and e.securityLevel = :level")
				+ (favorite ? " and e.popularityInfo is not empty" : "") + orderBy(sortField, sortOrder);
		// Both values are offered even when null; getResultList skips the null ones and any name
		// the query does not use.
		return getResultList(Idea.class, jpql, index, "creatorId", creatorId, "level", securityLevel);
	}
}

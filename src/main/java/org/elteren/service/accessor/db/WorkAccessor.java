/*
 * Reads works with the JPQL helpers of AccessorSupport, adding the domain condition from inDomain
 * and the sort from orderBy to each query. The level-based reads compare with a given level, while
 * the user-based reads use visibleTo, whose :public is bound by getResultList. The single-work
 * reads go through getFirstResult and return null when the work is missing or not visible.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

/**
 * Reads works; a null domainId does not filter by domain.
 */
public class WorkAccessor extends AccessorSupport {
	public Work findById(Long workId) {
		// A plain primary-key lookup with no level or domain check.
		return getEntityManager().find(Work.class, workId);
	}

	public List<Work> findWorks(SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index,
			String domainId) {
		// With domainId d1 the query reads where e.securityLevel = :level and e.domainId =
		// :domain, followed by the sort; the level must be non-null, because :level is always
		// named.
		return getResultList(Work.class, "select e from Work e where e.securityLevel = :level" + inDomain(domainId)
				+ orderBy(sortField, sortOrder), index, "level", securityLevel, "domain", domainId);
	}

	public List<Work> findWorkListByWorkId(Long workId, SecurityLevel securityLevel, String sortField,
			SortOrder sortOrder, Index index, String domainId) {
		return getResultList(Work.class, "select e from Work e where e.id = :workId and e.securityLevel = :level"
				+ inDomain(domainId) + orderBy(sortField, sortOrder), index, "workId", workId, "level", securityLevel,
				"domain", domainId);
	}

	/**
	 * The works created by the user that the login user may see.
	 */
	public List<Work> getAuthorizedWorkListByUser(Long userId, Long loginUserId, String sortField,
			SortOrder sortOrder, Index index, String domainId) {
		return getResultList(Work.class, "select e from Work e where e.creatorId = :userId and "
				+ visibleTo("e", loginUserId) + inDomain(domainId) + orderBy(sortField, sortOrder), index, "userId",
				userId, "viewer", loginUserId, "domain", domainId);
	}

	public List<Work> getAuthorizedWorkListByUser(Long userId, Long loginUserId, String sortField,
			SortOrder sortOrder, Index index) {
		// Passes a null domain, so works of every domain are read.
		return getAuthorizedWorkListByUser(userId, loginUserId, sortField, sortOrder, index, null);
	}

	/**
	 * The work if it is public or created by the user.
	 */
	public Work getPublicOrUserAuthorizedWork(Long workId, Long userId, String domainId) {
		return getFirstResult(Work.class, "select e from Work e where e.id = :workId and " + visibleTo("e", userId)
				+ inDomain(domainId), "workId", workId, "viewer", userId, "domain", domainId);
	}

	/**
	 * The work if it is public.
	 */
	public Work getAuthorizedWorkById(Long workId, String domainId) {
		return getPublicOrUserAuthorizedWork(workId, null, domainId);
	}

	/**
	 * The leading space and and let this follow any condition; for a null domain it adds nothing,
	 * and the null domain value is then skipped when parameters are bound.
	 */
	private static String inDomain(String domainId) {
		return domainId == null ? "" : " and e.domainId = :domain";
	}
}

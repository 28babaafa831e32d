/*
 * Reads apps through the query helpers of AccessorSupport; each method builds one JPQL string
 * whose visibility part comes from a given level or from visibleTo, and whose sort part comes from
 * orderBy. Methods that take a user id widen the filter to the apps that user created; with a null
 * user, only the level or public apps count. The lookups by id return null when nothing matches,
 * and the list methods cap their rows by the index count.
 */
package org.elteren.service.accessor.db;

import java.util.List;
import java.util.Map;

import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationAccessor extends AccessorSupport {
	public Application findById(Long appId) {
		// Looks up by primary key with no level check and returns null for an unknown id; JPA
		// rejects a null id.
		return getEntityManager().find(Application.class, appId);
	}

	/**
	 * The app if it has the level or, with a user, is created by that user.
	 */
	public Application getApplicationById(Long appId, Long userId, SecurityLevel securityLevel) {
		// With userId 7 the condition reads (e.securityLevel = :level or e.creatorId = :viewer);
		// with a null user, the viewer part and its parameter drop out. The level must be given,
		// because :level is always named and a null value would be skipped.
		return getFirstResult(Application.class, "select e from Application e where e.id = :appId and "
				+ "(e.securityLevel = :level" + (userId == null ? ")" : " or e.creatorId = :viewer)"), "appId", appId,
				"level", securityLevel, "viewer", userId);
	}

	public Application getAnyApplicationById(Long appId) {
		return findById(appId);
	}

	public List<Application> getApplications(SecurityLevel securityLevel, String sortField, SortOrder sortOrder,
			Index index) {
		return getResultList(Application.class, "select e from Application e where e.securityLevel = :level"
				+ orderBy(sortField, sortOrder), index, "level", securityLevel);
	}

	/**
	 * The apps created by the user that the login user may see.
	 */
	public List<Application> getUserApplicationList(Long userId, Long loginUserId, Map<String, SortOrder> sorting,
			Index index) {
		// The sorting map's iteration order fixes the order by keys, so a LinkedHashMap keeps the
		// caller's priority; an empty map adds no sort.
		return getResultList(Application.class, "select e from Application e where e.creatorId = :userId and "
				+ visibleTo("e", loginUserId) + orderBy(sorting), index, "userId", userId, "viewer", loginUserId);
	}

	public List<Application> getUserAuthorizedApplicationsByIds(List<Long> appIds, Long userId, String sortField,
			SortOrder sortOrder, Index index) {
		return getResultList(Application.class, "select e from Application e where e.id in :appIds and "
				+ visibleTo("e", userId) + orderBy(sortField, sortOrder), index, "appIds", appIds, "viewer", userId);
	}

	public List<Application> getPublicApplicationsByIds(List<Long> appIds, String sortField, SortOrder sortOrder,
			Index index) {
		// A null user reduces visibleTo to the public condition alone.
		return getUserAuthorizedApplicationsByIds(appIds, null, sortField, sortOrder, index);
	}

	/**
	 * The apps forked from the app that the user may see.
	 */
	public List<Application> getForkedApplicationListById(Long appId, Long userId, String sortField,
			SortOrder sortOrder, Index index) {
		return getResultList(Application.class, "select e from Application e where e.forkedFromId = :appId and "
				+ visibleTo("e", userId) + orderBy(sortField, sortOrder), index, "appId", appId, "viewer", userId);
	}
}

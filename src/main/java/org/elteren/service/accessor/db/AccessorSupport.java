package org.elteren.service.accessor.db;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Parameter;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;

/**
 * Base of the accessors, which are made with new: it hands them the EntityManager that Spring
 * manages (bound to the current transaction, or one for each call outside of one). The Spring
 * context declares this class as a bean so that the EntityManager is set once at start.
 */
public class AccessorSupport {
	private static EntityManager entityManager;

	@PersistenceContext
	public void setEntityManager(EntityManager entityManager) {
		AccessorSupport.entityManager = entityManager;
	}

	protected EntityManager getEntityManager() {
		return entityManager;
	}

	/**
	 * Runs the query, whose entity alias is e, with the named parameters given as name and value
	 * pairs; those that the query does not name, or whose value is null, are left out, and the
	 * parameter public is always SecurityLevel.PUBLIC. A null index reads all rows.
	 */
	protected <T> List<T> getResultList(Class<T> type, String jpql, Index index, Object... parameters) {
		TypedQuery<T> query = entityManager.createQuery(jpql, type);
		Set<String> names = new HashSet<String>();
		for (Parameter<?> parameter : query.getParameters()) {
			names.add(parameter.getName());
		}
		if (names.contains("public")) {
			query.setParameter("public", SecurityLevel.PUBLIC);
		}
		for (int i = 0; i < parameters.length; i += 2) {
			if (parameters[i + 1] != null && names.contains(parameters[i])) {
				query.setParameter((String) parameters[i], parameters[i + 1]);
			}
		}
		if (index != null) {
			query.setMaxResults(index.getCount());
		}
		return query.getResultList();
	}

	protected <T> T getFirstResult(Class<T> type, String jpql, Object... parameters) {
		List<T> list = getResultList(type, jpql, new Index(1), parameters);
		return list.isEmpty() ? null : list.get(0);
	}

	protected static String orderBy(String sortField, SortOrder sortOrder) {
		return orderBy(Collections.singletonMap(sortField, sortOrder));
	}

	protected static String orderBy(Map<String, SortOrder> sorting) {
		StringBuilder orderBy = new StringBuilder();
		for (Map.Entry<String, SortOrder> sort : sorting.entrySet()) {
			orderBy.append(orderBy.length() == 0 ? " order by " : ", ").append("e.").append(sort.getKey())
					.append(sort.getValue() == SortOrder.ASCENDING ? " asc" : " desc");
		}
		return orderBy.toString();
	}

	/**
	 * The condition that the entity at alias is visible to the user: public, or created by the
	 * user; with a null user, public only. It names the parameters public and viewer.
	 */
	protected static String visibleTo(String alias, Long userId) {
		String isPublic = alias + ".securityLevel = :public";
		return userId == null ? isPublic : "(" + isPublic + " or " + alias + ".creatorId = :viewer)";
	}

	/**
	 * The items proposed for ideas (entity type) that meet the condition on id and have the status;
	 * a level filters the idea.
	 */
	protected <T> List<T> findIdeaItems(Class<T> type, String condition, Long id, SecurityLevel securityLevel,
			IdeaItemStatus status, String sortField, SortOrder sortOrder, Index index) {
		return getResultList(type, "select e from " + type.getSimpleName() + " e where " + condition
				+ " and e.status = :status" + (securityLevel == null ? "" : " and e.idea.securityLevel = :level")
				+ orderBy(sortField, sortOrder), index, "creatorId", id, "workId", id, "appId", id, "status", status,
				"level", securityLevel);
	}
}

/*
 * Reads work preferences: all of them, one user's or one work's. The overloads order their
 * arguments differently, with sortField first in two of them and workId last in one.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class WorkPreferenceAccessor extends AccessorSupport {
	public List<WorkPreference> findWorkPreferences(String sortField, SortOrder sortOrder, Index index) {
		// There is no filter, so a null index reads every row.
		return getResultList(WorkPreference.class, "select e from WorkPreference e" + orderBy(sortField, sortOrder),
				index);
	}

	/**
	 * The preferences that the user gave.
	 */
	public List<WorkPreference> findWorkPreferences(String sortField, Long userId, SortOrder sortOrder, Index index) {
		return getResultList(WorkPreference.class, "select e from WorkPreference e where e.user.id = :userId"
				+ orderBy(sortField, sortOrder), index, "userId", userId);
	}

	public List<WorkPreference> findWorkPreferencesByWork(String sortField, SortOrder sortOrder, Index index,
			Long workId) {
		// Matches on the id of the associated work; workId must be non-null.
		return getResultList(WorkPreference.class, "select e from WorkPreference e where e.work.id = :workId"
				+ orderBy(sortField, sortOrder), index, "workId", workId);
	}
}

/*
 * Reads app preferences (all of them, one app's or one user's) with the sort and cap that the
 * caller gives.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationPreferenceAccessor extends AccessorSupport {
	public List<ApplicationPreference> findApplicationPreferences(String sortField, SortOrder sortOrder, Index index) {
		// There is no where clause, so a null index reads every preference row.
		return getResultList(ApplicationPreference.class, "select e from ApplicationPreference e"
				+ orderBy(sortField, sortOrder), index);
	}

	public List<ApplicationPreference> findApplicationPreferencesByApp(Long appId, String sortField,
			SortOrder sortOrder, Index index) {
		// Filters on the id of the associated app; appId must be non-null, or :appId stays
		// unbound.
		return getResultList(ApplicationPreference.class, "select e from ApplicationPreference e where e.app.id = :appId"
				+ orderBy(sortField, sortOrder), index, "appId", appId);
	}

	/**
	 * The preferences that the user gave.
	 */
	public List<ApplicationPreference> findApplicationPreferencesByUser(Long userId, String sortField,
			SortOrder sortOrder, Index index) {
		return getResultList(ApplicationPreference.class, "select e from ApplicationPreference e where e.user.id = :userId"
				+ orderBy(sortField, sortOrder), index, "userId", userId);
	}
}

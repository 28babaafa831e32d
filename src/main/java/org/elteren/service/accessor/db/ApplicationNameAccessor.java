/*
 * Reads every name row of an app in id order, with no row cap, because the index passed is null.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.ApplicationName;

public class ApplicationNameAccessor extends AccessorSupport {
	public List<ApplicationName> findByApplicationId(long appId) {
		return getResultList(ApplicationName.class, "select e from ApplicationName e where e.appId = :appId order by e.id", null,
				"appId", appId);
	}
}

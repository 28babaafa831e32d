/*
 * Reads all name rows of a work in id order; the null index leaves the row count uncapped.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.WorkName;

public class WorkNameAccessor extends AccessorSupport {
	public List<WorkName> findByWorkId(long workId) {
		return getResultList(WorkName.class, "select e from WorkName e where e.workId = :workId order by e.id", null,
				"workId", workId);
	}
}

package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class ApplicationWorkFileAccessor extends AccessorSupport {
	/**
	 * The work files of the app: with used true those that it uses now, with false those that it
	 * used before.
	 */
	public List<ApplicationWorkFile> getWorkFileListByAppId(Long appId, boolean used, String sortField,
			SortOrder sortOrder, Index index) {
		return getResultList(ApplicationWorkFile.class, "select e from ApplicationWorkFile e where e.appId = :appId"
				+ " and e.used = :used" + orderBy(sortField, sortOrder), index, "appId", appId, "used", used);
	}

	/**
	 * The ids of the apps that use the work now.
	 */
	public List<Long> getApplicationIdListByWorkId(Long workId, Index index) {
		return getResultList(Long.class, "select distinct e.appId from ApplicationWorkFile e where e.workId = :workId"
				+ " and e.used = true order by e.appId desc", index, "workId", workId);
	}
}

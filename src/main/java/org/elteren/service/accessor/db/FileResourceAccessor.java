/*
 * Searches file resources by a piece of their url.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.FileResource;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class FileResourceAccessor extends AccessorSupport {
	/**
	 * The file resources whose url contains the text, newest first.
	 */
	public List<FileResource> findByUrlSubstring(String text, Index index) {
		// The text is wrapped in % on both sides, so img becomes %img% and matches anywhere in the
		// url; a % or _ inside the text also acts as a wildcard, and a null text becomes %null%.
		return getResultList(FileResource.class, "select e from FileResource e where e.url like :pattern"
				+ orderBy("createDate", SortOrder.DESCENDING), index, "pattern", "%" + text + "%");
	}
}

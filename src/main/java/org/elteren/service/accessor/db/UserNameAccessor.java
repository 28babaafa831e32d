/*
 * Reads all name rows of a user in id order; the null index leaves the row count uncapped.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.UserName;

public class UserNameAccessor extends AccessorSupport {
	public List<UserName> findByUserId(long userId) {
		return getResultList(UserName.class, "select e from UserName e where e.userId = :userId order by e.id", null,
				"userId", userId);
	}
}

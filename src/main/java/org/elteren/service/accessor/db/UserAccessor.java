/*
 * Looks up a user by primary key through the EntityManager, giving null when there is no such
 * user.
 */
package org.elteren.service.accessor.db;

import org.elteren.service.entity.db.User;

public class UserAccessor extends AccessorSupport {
	public User findByUserId(long userId) {
		return getEntityManager().find(User.class, userId);
	}
}

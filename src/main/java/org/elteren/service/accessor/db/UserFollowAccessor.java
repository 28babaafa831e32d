/*
 * Both reads share one query shape and differ only in which user association of UserFollow is
 * compared with :userId; the sort and the row cap come from the caller.
 */
package org.elteren.service.accessor.db;

import java.util.List;

import org.elteren.service.entity.db.UserFollow;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class UserFollowAccessor extends AccessorSupport {
	/**
	 * The follows in which the user follows others.
	 */
	public List<UserFollow> findFollowingsByFollowerUserId(Long userId, String sortField, SortOrder sortOrder,
			Index index) {
		// A sortField of updateDate with ASCENDING appends order by e.updateDate asc; any other
		// order, null included, sorts descending.
		return getResultList(UserFollow.class, "select e from UserFollow e where e.followerUser.id = :userId"
				+ orderBy(sortField, sortOrder), index, "userId", userId);
	}

	/**
	 * The follows in which others follow the user.
	 */
	public List<UserFollow> findFollowersByFollowingUserId(Long userId, String sortField, SortOrder sortOrder,
			Index index) {
		return getResultList(UserFollow.class, "select e from UserFollow e where e.followingUser.id = :userId"
				+ orderBy(sortField, sortOrder), index, "userId", userId);
	}
}

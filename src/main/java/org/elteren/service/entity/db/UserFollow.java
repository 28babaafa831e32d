/*
 * JPA entity for one follow link; both sides are many-to-one joins to User, so a row resolves to
 * the two loaded accounts and the time it last changed.
 */
package org.elteren.service.entity.db;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The follower user follows the following user.
 */
@Entity
public class UserFollow {
	@Id
	private long id;
	@ManyToOne
	private User followerUser;
	@ManyToOne
	private User followingUser;
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate;

	public User getFollowerUser() {
		return followerUser;
	}

	public User getFollowingUser() {
		return followingUser;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
}

/*
 * JPA entity for one user's LIKE or UNLIKE of one work; the work and user are many-to-one joins,
 * so getWork and getUser return loaded entities, and unlike ApplicationPreference there is no id
 * getter.
 */
package org.elteren.service.entity.db;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.elteren.service.entity.type.PreferenceType;

/**
 * A user's opinion of a work.
 */
@Entity
public class WorkPreference {
	@Id
	private long id;
	@ManyToOne
	private Work work;
	@ManyToOne
	private User user;
	/**
	 * Stored by enum name in a column named preferenceType.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "preferenceType")
	private PreferenceType type;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate;

	public Work getWork() {
		return work;
	}

	public User getUser() {
		return user;
	}

	public PreferenceType getType() {
		return type;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
}

/*
 * JPA entity for one user's LIKE or UNLIKE of an idea, with only a creation timestamp; its idea
 * field is the side Idea.popularityInfo maps by, so these rows fill that list newest first.
 */
package org.elteren.service.entity.db.idea;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.elteren.service.entity.db.User;
import org.elteren.service.entity.type.PreferenceType;

/**
 * A user's opinion of an idea.
 */
@Entity
public class IdeaPopularity {
	@Id
	private long id;
	@ManyToOne
	private Idea idea;
	@ManyToOne
	private User user;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	/**
	 * Stored by enum name, not by ordinal.
	 */
	@Enumerated(EnumType.STRING)
	private PreferenceType preferenceType;

	public Idea getIdea() {
		return idea;
	}

	public User getUser() {
		return user;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public PreferenceType getPreferenceType() {
		return preferenceType;
	}
}

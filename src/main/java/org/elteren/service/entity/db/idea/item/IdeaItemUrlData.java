/*
 * JPA entity for a work a user proposed for an idea: a many-to-one join to the Idea, plain ids for
 * the work and proposer, timestamps, and a REQUEST, APPROVE or REJECT status stored by name.
 */
package org.elteren.service.entity.db.idea.item;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.elteren.service.entity.db.idea.Idea;

/**
 * A work that a user proposed for an idea.
 */
@Entity
public class IdeaItemUrlData {
	@Id
	private long id;
	@ManyToOne
	private Idea idea;
	/**
	 * A bare id, not a join, so reading it loads no Work row.
	 */
	private long workId;
	private long creatorId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate;
	@Enumerated(EnumType.STRING)
	private IdeaItemStatus status;

	public Idea getIdea() {
		return idea;
	}

	public long getWorkId() {
		return workId;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
}

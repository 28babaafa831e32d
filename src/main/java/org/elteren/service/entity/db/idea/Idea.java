/*
 * JPA entity for an idea that also loads its titles and its users' opinions through one-to-many
 * mappings owned by the idea field of IdeaTitle and IdeaPopularity.
 */
package org.elteren.service.entity.db.idea;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.elteren.service.entity.type.SecurityLevel;

/**
 * An idea, with its titles in each language and the users' opinions of it.
 */
@Entity
public class Idea {
	@Id
	private long id;
	private long creatorId;
	private long updatorId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate;
	@Enumerated(EnumType.STRING)
	private SecurityLevel securityLevel;
	/**
	 * Ordered by title id; getTitles keeps that order.
	 */
	@OneToMany(mappedBy = "idea")
	@OrderBy("id")
	private Set<IdeaTitle> titles;
	/**
	 * Newest opinion first, so the list's first entry is the latest.
	 */
	@OneToMany(mappedBy = "idea")
	@OrderBy("createDate DESC")
	private List<IdeaPopularity> popularityInfo;

	public long getId() {
		return id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public long getUpdatorId() {
		return updatorId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Returns a copy in the loaded id order, so callers cannot change the mapped set; a null
	 * titles field makes the constructor throw NullPointerException.
	 */
	public LinkedHashSet<IdeaTitle> getTitles() {
		return new LinkedHashSet<IdeaTitle>(titles);
	}

	public List<IdeaPopularity> getPopularityInfo() {
		return popularityInfo;
	}
}

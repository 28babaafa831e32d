/*
 * JPA entity for a work row with creator and updater ids, creation and update timestamps, a
 * visibility level stored by enum name and the string id of its domain; getters expose only the
 * id, the two user ids and the two dates.
 */
package org.elteren.service.entity.db;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.elteren.service.entity.type.SecurityLevel;

/**
 * A work (a data set) published on a domain of the platform.
 */
@Entity
public class Work {
	@Id
	private long id;
	private long creatorId;
	private long updaterId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate;
	@Enumerated(EnumType.STRING)
	private SecurityLevel securityLevel;
	private String domainId;

	public long getId() {
		return id;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public long getUpdaterId() {
		return updaterId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}
}

/*
 * JPA entity for an app row with creator and updater ids, creation and update timestamps, a
 * visibility level and an optional source app id; the persistence provider fills the fields, which
 * getters only read.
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
 * An app; forkedFromId is the app it was forked from, if any.
 */
@Entity
public class Application {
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
	/**
	 * Boxed so that an app with no source holds null.
	 */
	private Long forkedFromId;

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

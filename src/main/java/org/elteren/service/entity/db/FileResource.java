package org.elteren.service.entity.db;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A file added to a work; its url holds the work's formal id.
 */
@Entity
public class FileResource {
	@Id
	private long id;
	private long workId;
	private long creatorId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;
	private String url;

	public long getWorkId() {
		return workId;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public Date getCreateDate() {
		return createDate;
	}
}

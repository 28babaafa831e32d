package org.elteren.service.entity.db;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A file of a work that an app uses; used is false once the app no longer uses it.
 */
@Entity
public class ApplicationWorkFile {
	@Id
	private long id;
	private long appId;
	private long workId;
	private String fileName;
	private boolean used;
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	public long getAppId() {
		return appId;
	}

	public long getWorkId() {
		return workId;
	}

	public String getFileName() {
		return fileName;
	}

	public Date getCreateDate() {
		return createDate;
	}
}

package org.elteren.service.entity.db;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The display name of a work in one language.
 */
@Entity
public class WorkName {
	@Id
	private long id;
	private long workId;
	private String langCode;
	private String name;

	public String getLangCode() {
		return langCode;
	}

	public String getName() {
		return name;
	}
}

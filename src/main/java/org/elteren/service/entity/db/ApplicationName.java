package org.elteren.service.entity.db;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The name of an app in one language.
 */
@Entity
public class ApplicationName {
	@Id
	private long id;
	private long appId;
	private String langCode;
	private String name;

	public String getLangCode() {
		return langCode;
	}

	public String getName() {
		return name;
	}
}

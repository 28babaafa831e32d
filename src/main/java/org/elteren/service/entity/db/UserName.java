package org.elteren.service.entity.db;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The display name of a user in one language.
 */
@Entity
public class UserName {
	@Id
	private long id;
	private long userId;
	private String langCode;
	private String name;

	public String getLangCode() {
		return langCode;
	}

	public String getName() {
		return name;
	}
}

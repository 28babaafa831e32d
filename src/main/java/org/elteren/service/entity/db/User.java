/*
 * JPA entity for a platform account, mapped by @Table to the users table, with its id and account
 * string.
 */
package org.elteren.service.entity.db;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the platform.
 */
@Entity
@Table(name = "users")
public class User {
	@Id
	private long id;
	private String account;

	public long getId() {
		return id;
	}

	public String getAccount() {
		return account;
	}
}

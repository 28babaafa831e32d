package org.elteren.service.entity.db.idea;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * The title of an idea in one language.
 */
@Entity
public class IdeaTitle {
	@Id
	private long id;
	@ManyToOne
	private Idea idea;
	private String langCode;
	private String title;

	public String getLangCode() {
		return langCode;
	}

	public String getTitle() {
		return title;
	}
}

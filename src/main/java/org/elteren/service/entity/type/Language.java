package org.elteren.service.entity.type;

/**
 * The languages that names and titles may come in.
 */
public enum Language {
	EN("en"), JA("ja");

	private final String langCode;

	private Language(String langCode) {
		this.langCode = langCode;
	}

	public static boolean hasLanguage(String langCode) {
		for (Language language : values()) {
			if (language.langCode.equals(langCode)) {
				return true;
			}
		}
		return false;
	}
}

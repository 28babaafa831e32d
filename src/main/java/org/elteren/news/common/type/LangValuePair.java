package org.elteren.news.common.type;

/**
 * A value, such as a name or a title, in one language.
 */
public class LangValuePair {
	private String langCode;
	private String value;

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}

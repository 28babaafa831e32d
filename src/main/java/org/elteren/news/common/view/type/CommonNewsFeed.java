/*
 * Plain bean holding a single news line as a string.
 */
package org.elteren.news.common.view.type;

public class CommonNewsFeed {
	private String newsLine;

	public String getNewsLine() {
		return newsLine;
	}

	public void setNewsLine(String newsLine) {
		this.newsLine = newsLine;
	}
}

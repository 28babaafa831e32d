/*
 * Tests of the idea news action: the default feed is run as html, xml, rss and json, checking
 * created ideas, likes and proposed works by their link text.
 */
package org.elteren.news.system.action;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdeaLinkDataNewsActionTest extends NewsActionTestSupport<IdeaLinkDataNewsAction> {
	@Test
	public void defaultNewsAsHtml() throws Exception {
		// Logged in as user 1, who owns the private idea, so it must appear.
		execute("/idea/showDefaultNews.action", "loginUserId", "1");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("created the idea <a href=\"http://localhost:8080/idea/idea1s31i\">Private Idea</a>"));
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/user/bob/idea\">"));
		assertTrue(lines, lines.contains("proposed the work <a href=\"http://localhost:8080/work/rdf1s10i\">Public Work</a> for the idea"));
	}

	@Test
	public void defaultNewsAsXml() throws Exception {
		// With no login, a like of the public idea still shows.
		String text = xmlText(execute("/idea/showDefaultNews.action", "newsFeedOutType", "xml"));
		assertTrue(text, text.contains("likes the idea <a href=\"http://localhost:8080/idea/idea1s30i\">Public Idea</a>"));
	}

	@Test
	public void defaultNewsAsRss() throws Exception {
		String rss = execute("/idea/showDefaultNews.action", "newsFeedOutType", "rss");
		// Rss titles hold plain text, the user's display name and the idea name, with no markup.
		assertTrue(rss, rss.contains("<rss") && rss.contains("<title>Alice created the idea Public Idea</title>"));
		assertTrue(rss, rss.contains("<link>http://localhost:8080/idea/idea1s30i</link>"));
		assertTrue(rss, rss.contains("<title>Bobu likes the idea Public Idea</title>"));
	}

	@Test
	public void defaultNewsAsJson() throws Exception {
		// Json lines keep the html anchors.
		String lines = jsonText(execute("/idea/showDefaultNews.action", "newsFeedOutType", "json"));
		assertTrue(lines, lines.contains("proposed the work <a href=\"http://localhost:8080/work/rdf1s10i\">Public Work</a>"));
	}
}

/*
 * Tests of the LinkData news actions for the default, work and user feeds, checking the link text,
 * the response content type for xml and json, and the rss envelope.
 */
package org.elteren.news.system.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkDataNewsActionTest extends NewsActionTestSupport<LinkDataNewsAction> {
	@Test
	public void defaultNewsAsHtml() throws Exception {
		// Anonymous, in English, 20 lines: the private work must not show, and a like of a work
		// reads as found useful.
		execute("/linkdata/showDefaultNews.action", "lang", "en", "newsFeedSize", "20");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/work/rdf1s10i\">Public Work</a>"));
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/user/alice/work\"><img src=\"http://localhost:8080/user/image/1\""));
		assertTrue(lines, lines.contains("found useful the work"));
		assertFalse(lines, lines.contains("Private Work"));
	}

	@Test
	public void workNewsAsXml() throws Exception {
		// Work 10's news seen by user 2 includes an idea like and a file added to the work.
		String xml = execute("/linkdata/showWorkNews.action", "workId", "10", "loginUserId", "2", "newsFeedOutType", "xml");
		assertEquals("text/xml;charset=UTF-8", response.getContentType());
		String text = xmlText(xml);
		assertTrue(text, text.contains("likes the idea <a href=\"http://localhost:8080/idea/idea1s30i\">Public Idea</a>"));
		assertTrue(text, text.contains("added a file to the work"));
	}

	@Test
	public void userNewsAsRss() throws Exception {
		// The channel must begin with an xml declaration and carry its own title.
		String rss = execute("/linkdata/showUserNews.action", "userId", "1", "newsFeedOutType", "rss");
		assertTrue(rss, rss.startsWith("<?xml") && rss.contains("<rss") && rss.contains("<title>LinkData news</title>"));
		assertTrue(rss, rss.contains("<title>Alice updated the work Public Work</title>"));
		assertTrue(rss, rss.contains("<link>http://localhost:8080/work/rdf1s10i</link>"));
		assertTrue(rss, rss.contains("<title>Alice was followed by Bobu.</title>")
				&& rss.contains("<link>http://localhost:8080/user/bob/work</link>"));
		// No title or link element may be empty, so each item type must render both.
		assertFalse(rss, rss.contains("<title />") || rss.contains("<link />"));
	}

	@Test
	public void defaultNewsAsJson() throws Exception {
		// The json body must be served with its own content type and still hold the html anchors.
		String lines = jsonText(execute("/linkdata/showDefaultNews.action", "newsFeedOutType", "json"));
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		assertTrue(lines, lines.contains("created the app <a href=\"http://localhost:8080/app/app1s20i\">Public App</a>"));
	}
}

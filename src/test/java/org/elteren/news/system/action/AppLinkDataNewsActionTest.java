/*
 * Tests of the app news actions on the seeded rows: each runs an action through Struts, then
 * checks for expected link text in the html line list, or in the xml, rss or json body that
 * newsFeedOutType selects.
 */
package org.elteren.news.system.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppLinkDataNewsActionTest extends NewsActionTestSupport<AppLinkDataNewsAction> {
	@Test
	public void defaultNewsAsHtml() throws Exception {
		// Logged in as user 2, not the owner of the private app, so that app must be left out.
		execute("/app/showDefaultNews.action", "loginUserId", "2");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("created the app <a href=\"http://localhost:8080/app/app1s20i\">Public App</a>"));
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/user/bob/app\">"));
		assertFalse(lines, lines.contains("Private App"));
	}

	@Test
	public void appNewsAsHtml() throws Exception {
		// App 20's news must report the data file it used, with its work, and a fork made from it.
		execute("/app/showAppNews.action", "appId", "20");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("used the file <a href=\"http://localhost:8080/work/rdf1s10i/data.csv.html?key=#work_information\">"
				+ "data.csv</a> (<a href=\"http://localhost:8080/work/rdf1s10i\">Public Work</a>) in the app"));
		assertTrue(lines, lines.contains("made the app <a href=\"http://localhost:8080/app/app1s22i\">Fork App</a> as a fork"));
	}

	@Test
	public void userNewsAsHtml() throws Exception {
		// User 2's news seen by user 1 must include the follow of alice and a work.
		execute("/app/showUserNews.action", "userId", "2", "loginUserId", "1");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("Bobu</a> started following <a href=\"http://localhost:8080/user/alice/app\">"));
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/work/rdf1s12i\">Bob Work</a>"));
	}

	@Test
	public void appNewsAsXml() throws Exception {
		// The anchors must reach getTextContent as text, so the xml body carries them as character
		// data, not as elements.
		String text = xmlText(execute("/app/showAppNews.action", "appId", "20", "newsFeedOutType", "xml"));
		assertTrue(text, text.contains("used the file <a href=\"http://localhost:8080/work/rdf1s10i/data.csv.html?key=#work_information\">"));
	}

	@Test
	public void defaultNewsAsRss() throws Exception {
		// Rss items hold plain titles and bare links rather than html anchors.
		String rss = execute("/app/showDefaultNews.action", "newsFeedOutType", "rss");
		assertTrue(rss, rss.contains("<rss") && rss.contains("<title>Alice created the app Public App</title>"));
		assertTrue(rss, rss.contains("<link>http://localhost:8080/app/app1s20i</link>"));
	}

	@Test
	public void userNewsAsJson() throws Exception {
		String lines = jsonText(execute("/app/showUserNews.action", "userId", "2", "newsFeedOutType", "json"));
		assertTrue(lines, lines.contains("Bobu</a> started following <a href=\"http://localhost:8080/user/alice/app\">"));
	}
}

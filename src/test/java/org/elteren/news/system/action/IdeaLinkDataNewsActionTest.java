package org.elteren.news.system.action;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdeaLinkDataNewsActionTest extends NewsActionTestSupport<IdeaLinkDataNewsAction> {
	@Test
	public void defaultNewsAsHtml() throws Exception {
		execute("/idea/showDefaultNews.action", "loginUserId", "1");
		String lines = htmlLines();
		assertTrue(lines, lines.contains("created the idea <a href=\"http://localhost:8080/idea/idea1s31i\">Private Idea</a>"));
		assertTrue(lines, lines.contains("<a href=\"http://localhost:8080/user/bob/idea\">"));
		assertTrue(lines, lines.contains("proposed the work <a href=\"http://localhost:8080/work/rdf1s10i\">Public Work</a> for the idea"));
	}
}

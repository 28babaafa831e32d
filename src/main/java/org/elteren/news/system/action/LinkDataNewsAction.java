/*
 * Serves link-data news feeds: a default feed, a work's feed, or a user's feed. Each is scoped by
 * the request's domainId. Each action method sets the gatherer language, picks the logged-in or
 * anonymous overload, and then dispatches rendering through handleHtmlNewsLineResult. RSS output
 * comes from a separately injected LinkDefaultRssNewsLineGenerator. HTML, XML and JSON use the
 * generator injected under the "defaultGenerator" qualifier.
 */
package org.elteren.news.system.action;

import java.util.List;

import org.apache.log4j.Logger;
import org.elteren.news.system.gatherer.LinkDataNewsGatherer;
import org.elteren.news.system.generator.AbstractLinkNewsLineGenerator;
import org.elteren.news.system.generator.LinkDefaultRssNewsLineGenerator;
import org.elteren.news.system.logic.type.LinkRssFeed;
import org.elteren.news.system.type.LinkHTMLLineNewsFeed;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class LinkDataNewsAction extends AbstractAction {

	private final static Logger LOGGER = Logger.getLogger(LinkDataNewsAction.class);

	private static final long serialVersionUID = 4001112682674171363L;
	/**
	 * Passed unchanged to every gatherer call. It stays null if the request does not set it.
	 */
	private String domainId;
	private long workId;
	@Autowired
	private LinkDataNewsGatherer linkDataNewsGatherer;
	@Autowired
	private LinkDefaultRssNewsLineGenerator linkDefaultRssNewsLineGenerator;
	/**
	 * Protected, so subclasses can reach the same generator for their own render hooks.
	 */
	@Autowired
	@Qualifier(value = "defaultGenerator")
	protected AbstractLinkNewsLineGenerator abstractLinkNewsLineGenerator;

	public String showDefaultNews() {
		try {
			linkDataNewsGatherer.setCurrentLang(getCurrentLang());
			if (isLoginUserExists()) {
				// The logged-in overload adds the viewer's id ahead of the size and domain
				// arguments.
				outNewsFeed = linkDataNewsGatherer.getDefaultNewsFeed(getLoginUserId(), getNewsFeedSize(), domainId);
			} else {
				outNewsFeed = linkDataNewsGatherer.getDefaultNewsFeed(getNewsFeedSize(), domainId);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	public String showWorkNews() {
		try {
			linkDataNewsGatherer.setCurrentLang(getCurrentLang());
			if (isLoginUserExists()) {
				// workId comes from setWorkId and is 0 if the request omits it.
				outNewsFeed = linkDataNewsGatherer.getWorkNewsFeed(workId, getLoginUserId(), getNewsFeedSize(),
						domainId);
			} else {
				outNewsFeed = linkDataNewsGatherer.getWorkNewsFeed(workId, getNewsFeedSize(), domainId);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	public String showUserNews() {
		try {
			linkDataNewsGatherer.setCurrentLang(getCurrentLang());
			if (isLoginUserExists()) {
				// userId selects whose news is shown, and loginUserId identifies who is viewing.
				outNewsFeed = linkDataNewsGatherer.getUserNewsFeed(getUserId(), getLoginUserId(), getNewsFeedSize(),
						domainId);
			} else {
				outNewsFeed = linkDataNewsGatherer.getUserNewsFeed(getUserId(), getNewsFeedSize(), domainId);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	@Override
	public void showHtmlNewsLineOutPutAsRss() {
		// RSS uses the dedicated RSS generator bean instead of abstractLinkNewsLineGenerator, so
		// the two can be configured independently.
		LinkRssFeed rssFeed = linkDefaultRssNewsLineGenerator.getLinkRssFeed(outNewsFeed, getCurrentLang());
		super.RSSOutputHelper(rssFeed);
	}

	@Override
	public void showHtmlNewsLineOutPutAsXML() {
		List<LinkHTMLLineNewsFeed> newsFeedList = abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed);
		super.XMLOutputHelper(newsFeedList);
	}

	@Override
	public void showHtmlNewsLineOutPutAsHtmlPage() {
		// Stores the lines for the JSP chosen by getDefaultHtmlNewsFeedPage, rather than writing
		// to the response.
		htmlNewsFeedLines = abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed);
	}

	@Override
	public void showHtmlNewsLineOutPutAsJSON() {
		super.JSONOutputHelper(abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed));
	}

	public String getDomainId() {
		return domainId;
	}

	public void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	public long getWorkId() {
		return workId;
	}

	public void setWorkId(long workId) {
		this.workId = workId;
	}
}

/*
 * Serves news feeds about applications: a default feed, one application's feed, or one user's
 * feed. Each action method first passes the current language to the gatherer, then asks it for
 * getNewsFeedSize items. Where the user is logged in, the login id is passed in as well.
 * Exceptions are logged rather than rethrown, and rendering still runs on whatever outNewsFeed
 * holds. All four render hooks use the generator injected under the "appGenerator" qualifier.
 */
package org.elteren.news.system.action;

import org.apache.log4j.Logger;
import org.elteren.news.system.gatherer.AppLinkDataNewsGatherer;
import org.elteren.news.system.generator.AbstractLinkNewsLineGenerator;
import org.elteren.news.system.generator.LinkDefaultRssNewsLineGenerator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class AppLinkDataNewsAction extends AbstractAction {
	private final static Logger LOGGER = Logger.getLogger(AppLinkDataNewsAction.class);
	private static final long serialVersionUID = 4879353494211081453L;

	@Autowired
	private AppLinkDataNewsGatherer appLinkDataNewsGatherer;
	/**
	 * Injected by qualifier because more than one AbstractLinkNewsLineGenerator bean is wired in
	 * this code.
	 */
	@Autowired
	@Qualifier(value = "appGenerator")
	private AbstractLinkNewsLineGenerator abstractLinkNewsLineGenerator;
	private long appId;

	public String showDefaultNews() {
		try {
			// The language is pushed before fetching, so the gatherer resolves names in it.
			appLinkDataNewsGatherer.setCurrentLang(getCurrentLang());
			if (super.isLoginUserExists()) {
				outNewsFeed = appLinkDataNewsGatherer.getDefaultNewsFeed(getLoginUserId(), super.getNewsFeedSize());
			} else {
				outNewsFeed = appLinkDataNewsGatherer.getDefaultNewsFeed(super.getNewsFeedSize());
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	public String showAppNews() {
		try {
			appLinkDataNewsGatherer.setCurrentLang(getCurrentLang());
			// appId comes from the request through setAppId and stays 0 if none is given.
			outNewsFeed = appLinkDataNewsGatherer.getNewsFeedForApp(appId, getNewsFeedSize());
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	public String showUserNews() {
		try {
			appLinkDataNewsGatherer.setCurrentLang(getCurrentLang());
			if (super.isLoginUserExists()) {
				// userId is the profile being viewed, while loginUserId is the viewer. The second
				// overload omits the viewer for anonymous requests.
				outNewsFeed = appLinkDataNewsGatherer.getNewsFeedForUser(getUserId(), getLoginUserId(), getNewsFeedSize());
			} else {
				outNewsFeed = appLinkDataNewsGatherer.getNewsFeedForUser(getUserId(), getNewsFeedSize());
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	@Override
	public void showHtmlNewsLineOutPutAsHtmlPage() {
		htmlNewsFeedLines = abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed);
	}

	@Override
	public void showHtmlNewsLineOutPutAsRss() {
		// the appGenerator bean is an AppLinkDataNewsLineGenerator, which makes RSS feeds too
		super.RSSOutputHelper(((LinkDefaultRssNewsLineGenerator) abstractLinkNewsLineGenerator).getLinkRssFeed(outNewsFeed,
				getCurrentLang()));
	}

	@Override
	public void showHtmlNewsLineOutPutAsXML() {
		super.XMLOutputHelper(abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed));
	}

	@Override
	public void showHtmlNewsLineOutPutAsJSON() {
		super.JSONOutputHelper(abstractLinkNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed));
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}
}

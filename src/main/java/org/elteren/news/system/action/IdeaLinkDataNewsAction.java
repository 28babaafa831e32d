/*
 * Serves the default idea news feed. It uses a dedicated idea gatherer and an idea line generator
 * for all four output formats. The flow matches the other actions: set the language, fetch a feed
 * sized by getNewsFeedSize, then dispatch through handleHtmlNewsLineResult.
 */
package org.elteren.news.system.action;

import org.apache.log4j.Logger;
import org.elteren.news.system.gatherer.IdeaLinkDataNewsGatherer;
import org.elteren.news.system.generator.IdeaLinkDataNewsLineGenerator;
import org.springframework.beans.factory.annotation.Autowired;

public class IdeaLinkDataNewsAction extends AbstractAction {
	private static final Logger LOGGER = Logger.getLogger(IdeaLinkDataNewsAction.class);
	private static final long serialVersionUID = 578237923220167164L;

	@Autowired
	private IdeaLinkDataNewsGatherer ideaLinkDataNewsGatherer;
	@Autowired
	private IdeaLinkDataNewsLineGenerator ideaLinkDataNewsLineGenerator;

	public String showDefaultNews() {
		// This call sits outside the try block, so a failure here escapes the action instead of
		// being logged.
		ideaLinkDataNewsGatherer.setCurrentLang(getCurrentLang());
		try {
			if (super.isLoginUserExists()) {
				// This overload takes the size first and the login id second, the reverse of the
				// app and link gatherers.
				outNewsFeed = ideaLinkDataNewsGatherer.getDefaultNewsFeedForLoginUser(getNewsFeedSize(),
						getLoginUserId());
			} else {
				outNewsFeed = ideaLinkDataNewsGatherer.getDefaultNewsFeed(super.getNewsFeedSize());
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return handleHtmlNewsLineResult();
	}

	@Override
	public void showHtmlNewsLineOutPutAsHtmlPage() {
		htmlNewsFeedLines = ideaLinkDataNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed);
	}

	@Override
	public void showHtmlNewsLineOutPutAsRss() {
		// The generator is typed directly as IdeaLinkDataNewsLineGenerator, so no cast is needed
		// to build the RSS feed.
		super.RSSOutputHelper(ideaLinkDataNewsLineGenerator.getLinkRssFeed(outNewsFeed, getCurrentLang()));
	}

	@Override
	public void showHtmlNewsLineOutPutAsXML() {
		super.XMLOutputHelper(ideaLinkDataNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed));
	}

	@Override
	public void showHtmlNewsLineOutPutAsJSON() {
		super.JSONOutputHelper(ideaLinkDataNewsLineGenerator.getLinkHTMLNewsFeed(outNewsFeed));
	}
}

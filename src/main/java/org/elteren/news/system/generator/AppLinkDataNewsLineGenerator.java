/*
 * Renders app_idea, app_file and app_fork items as HTML lines. Each method loads a template and
 * two connecting texts by resource key, stores the texts under connectingText1 and
 * connectingText2, and fills the template. All three get their map through the overridable
 * getParameterMap, so a subclass override changes the values these methods use.
 */
package org.elteren.news.system.generator;

import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.ConsumerReletedUtil;
import org.elteren.news.system.util.StrutsActionUtil;

/**
 * Creates news lines for the app module. The html templates and connecting
 * texts are looked up by resource keys; {name} placeholders in a template are
 * replaced with the parameter values.
 */
public class AppLinkDataNewsLineGenerator extends LinkDefaultRssNewsLineGenerator {

	@Override
	public String getNewsFeedForAppIdeaType(LinkNewsFeed newsFeed) {
		// The template must contain {connectingText1} and {connectingText2} for the connecting
		// texts to appear.
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_idea.html");

		Map<String, String> paras = getParameterMap(newsFeed);
		String connector1 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_idea.used");
		String connector2 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_idea.in.idea");

		paras.put("connectingText1", connector1);
		paras.put("connectingText2", connector2);

		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForAppWorkFileType(LinkNewsFeed newsFeed) {
		// This type reuses the app_work template key, but takes its connecting texts from the
		// app_file keys.
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_work.html");

		Map<String, String> paras = getParameterMap(newsFeed);
		String connector1 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_file.used");
		String connector2 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_file.used.for");

		paras.put("connectingText1", connector1);
		paras.put("connectingText2", connector2);

		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForAppForkType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_fork.html");

		Map<String, String> paras = getParameterMap(newsFeed);
		String connector1 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_fork.forked");
		String connector2 = StrutsActionUtil.getInstance().getText("caption.news.appdata.app_fork.forked.for");
		paras.put("connectingText1", connector1);
		paras.put("connectingText2", connector2);

		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public Map<String, String> getParameterMap(LinkNewsFeed newsFeed) {
		// Starts from the common keys, then adds app-module user page URLs built from account
		// names, plus the work-file keys.
		Map<String, String> paras = getCommonAttributesParaMap(newsFeed);
		paras.put("creatorPageUrl", ConsumerReletedUtil.getAppLinkDataUserPageUrl(newsFeed.getCreatorAccountName()));
		paras.put("updatorPageUrl", ConsumerReletedUtil.getAppLinkDataUserPageUrl(newsFeed.getUpdaterAccountName()));
		paras.put("relUsrPageUrl", ConsumerReletedUtil.getAppLinkDataUserPageUrl(newsFeed.getRelatedUserAccountName()));
		paras.put("followerPageUrl", ConsumerReletedUtil.getAppLinkDataUserPageUrl(newsFeed.getFollowerAccountName()));
		paras.put("followingUserPageUrl", ConsumerReletedUtil.getAppLinkDataUserPageUrl(newsFeed.getFollowingAccountName()));

		paras.put("fileName", StringEscapeUtils.escapeHtml4(newsFeed.getWorkFileName()));
		// The work-file URL is built from the work id and file name, then HTML-escaped as a whole.
		// The other page URLs in this map are not escaped.
		paras.put("workFileUrl", StringEscapeUtils.escapeHtml4(ConsumerReletedUtil.getLinkDataWorkFilePageUrl(newsFeed.getWorkId(), newsFeed.getWorkFileName())));

		return paras;
	}
}

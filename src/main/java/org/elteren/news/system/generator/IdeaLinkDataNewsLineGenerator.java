/*
 * Renders idea_popularity items with a single connecting text under connectingText. It overrides
 * getParameterMap so creator, updater and related-user page URLs point to idea-module pages. The
 * inherited app methods also call getParameterMap, so they get this map too, which has no follower
 * or following page URLs and no file keys.
 */
package org.elteren.news.system.generator;

import java.util.Map;

import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.ConsumerReletedUtil;
import org.elteren.news.system.util.StrutsActionUtil;
import org.springframework.stereotype.Component;

/**
 * Creates news lines for the idea module. The html templates and connecting
 * texts are looked up by resource keys.
 */
@Component
public class IdeaLinkDataNewsLineGenerator extends AppLinkDataNewsLineGenerator {
	@Override
	public String getNewsFeedForIdeaPopularType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.popular_idea.html");

		Map<String, String> paras = getParameterMap(newsFeed);
		String connector1 = StrutsActionUtil.getInstance().getText("caption.news.default.popular_idea.like");
		paras.put("connectingText", connector1);

		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public Map<String, String> getParameterMap(LinkNewsFeed newsFeed) {
		// Calls the common builder directly, so the app-module page URLs and work-file keys added
		// by the parent's getParameterMap are not included.
		Map<String, String> paras = super.getCommonAttributesParaMap(newsFeed);
		paras.put("creatorPageUrl", ConsumerReletedUtil.getIdeaLinkDataUserPageUrl(newsFeed.getCreatorAccountName()));
		paras.put("updatorPageUrl", ConsumerReletedUtil.getIdeaLinkDataUserPageUrl(newsFeed.getUpdaterAccountName()));
		paras.put("relUsrPageUrl", ConsumerReletedUtil.getIdeaLinkDataUserPageUrl(newsFeed.getRelatedUserAccountName()));

		return paras;
	}
}

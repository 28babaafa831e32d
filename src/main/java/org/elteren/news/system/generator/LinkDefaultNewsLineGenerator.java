/*
 * Builds HTML news lines for each kind of news feed entry. Each method that produces a line reads
 * an HTML template and one or two connecting phrases from the message resources through
 * StrutsActionUtil. It then fills the shared parameter map from getParameterMap and passes map and
 * template to the inherited getConvertedMessage. Wording is picked either by comparing created and
 * update dates (created versus updated) or by the preference type (like versus unlike). Three
 * builders, for app idea, app work file and app fork, return null instead of a line.
 */
package org.elteren.news.system.generator;

import java.util.Map;

import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.ConsumerReletedUtil;
import org.elteren.news.system.util.StrutsActionUtil;
import org.elteren.service.entity.type.PreferenceType;

public class LinkDefaultNewsLineGenerator extends AbstractLinkNewsLineGenerator {

	@Override
	public String getNewsFeedForWorkType(LinkNewsFeed newsFeed) {
		String connector = "";
		// compareTo yields 0 only when both dates are equal, so any difference picks the updated
		// wording, even one second (created 10:00:00, updated 10:00:01).
		if (newsFeed.getCreatedDate().compareTo(newsFeed.getUpdateDate()) == 0) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.work.created");
		}
		else {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.work.updated");
		}
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.work.created.updated.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		// The put comes after getParameterMap, so it adds to the common attributes; an entry
		// already under this key in that map would be replaced.
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForFileResource(LinkNewsFeed newsFeed) {
		// File resource lines have one fixed phrase with no created/updated branch.
		String connector = StrutsActionUtil.getInstance().getText("caption.news.default.work.file_resource");
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.file_resource.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForAppType(LinkNewsFeed newsFeed) {
		String connector = "";
		if (newsFeed.getCreatedDate().compareTo(newsFeed.getUpdateDate()) == 0) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.app.created");
		}
		else {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.app.updted");
		}
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.app.created.updated.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForAppPreferenceType(LinkNewsFeed newsFeed) {
		String connector = "";
		// A preference type other than LIKE or UNLIKE, including null, leaves the connector as an
		// empty string, and the template is still filled.
		if (newsFeed.getPreferenceType() == PreferenceType.LIKE) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.app_pref.usefull");
		}else if(newsFeed.getPreferenceType() == PreferenceType.UNLIKE){
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.app_pref.unusefull");
		}
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.app_pref.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	
	@Override
	public String getNewsFeedForAppWorkType(LinkNewsFeed newsFeed) {
		// App-work lines always use the single "used" phrase.
		String connector = StrutsActionUtil.getInstance().getText("caption.news.default.app_work.used");
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.work_app.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForFollowerType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.follower.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		// Follower and following templates take a two-part phrase, so they use connectingText1 and
		// connectingText2 instead of connectingText.
		paras.put("connectingText1", StrutsActionUtil.getInstance().getText("caption.news.default.following.added"));
		paras.put("connectingText2", StrutsActionUtil.getInstance().getText("caption.news.default.following.postfix"));
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForFollowingType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.following.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		paras.put("connectingText1", StrutsActionUtil.getInstance().getText("caption.news.default.follower.added"));
		paras.put("connectingText2", StrutsActionUtil.getInstance().getText("caption.news.default.follower.added.postfix"));
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForIdeaType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.idea.created.updated.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		// Same created/updated rule as the work and app lines; here the map is built before the
		// branch, which does not change the result.
		String connector = "";
		if (newsFeed.getCreatedDate().compareTo(newsFeed.getUpdateDate()) == 0) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.idea.created");
		}
		else {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.idea.updted");
		}
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForWorkIdeaType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.work_idea.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		// The work-idea template joins three parts with two phrases, placed around the work and
		// idea in the sentence.
		String connector1 = StrutsActionUtil.getInstance().getText("caption.news.default.work_idea.used");
		String connector2 = StrutsActionUtil.getInstance().getText("caption.news.default.work_idea.in.idea");
		paras.put("connectingText1", connector1);
		paras.put("connectingText2", connector2);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForWorkPreferenceType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.work_pref.html");
		Map<String, String> paras = getParameterMap(newsFeed);
		String connector = "";
		// Same like/unlike branching as the app preference line; any other type gives an empty
		// connecting text.
		if (newsFeed.getPreferenceType() == PreferenceType.LIKE) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.work_pref.usefull");
		} else if (newsFeed.getPreferenceType() == PreferenceType.UNLIKE) {
			connector = StrutsActionUtil.getInstance().getText("caption.news.default.work_pref.unusefull");
		}
		paras.put("connectingText", connector);
		return getConvertedMessage(paras, newsFeedHtml);
	}

	@Override
	public String getNewsFeedForIdeaPopularType(LinkNewsFeed newsFeed) {
		String newsFeedHtml = StrutsActionUtil.getInstance().getText("caption.news.default.popular_idea.html");
		Map<String, String> paramMap = getParameterMap(newsFeed);
		// Popularity lines have one fixed phrase with no branching on the feed's state.
		String connectingText = StrutsActionUtil.getInstance().getText("caption.news.default.popular_idea.like");
		paramMap.put("connectingText", connectingText);
		return getConvertedMessage(paramMap, newsFeedHtml);
	}
	
	@Override
	public String getNewsFeedForAppIdeaType(LinkNewsFeed newsFeed) {

		// Returns null; the RSS subclass turns a null line into an empty item text.
		return null;
	}

	@Override
	public String getNewsFeedForAppWorkFileType(LinkNewsFeed newsFeed) {
		return null;
	}

	@Override
	public String getNewsFeedForAppForkType(LinkNewsFeed newsFeed) {

		return null;
	}

	@Override
	public Map<String, String> getParameterMap(LinkNewsFeed newsFeed) {
		Map<String, String> paras = super.getCommonAttributesParaMap(newsFeed);
		paras.put("creatorPageUrl", ConsumerReletedUtil.getLinkDataUserPageUrl(newsFeed.getCreatorAccountName()));
		paras.put("updatorPageUrl", ConsumerReletedUtil.getLinkDataUserPageUrl(newsFeed.getUpdaterAccountName()));
		paras.put("relUsrPageUrl", ConsumerReletedUtil.getLinkDataUserPageUrl(newsFeed.getRelatedUserAccountName()));
		paras.put("followerPageUrl", ConsumerReletedUtil.getLinkDataUserPageUrl(newsFeed.getFollowerAccountName()));
		paras.put("followingUserPageUrl", ConsumerReletedUtil.getLinkDataUserPageUrl(newsFeed.getFollowingAccountName()));
		return paras;
	}
}

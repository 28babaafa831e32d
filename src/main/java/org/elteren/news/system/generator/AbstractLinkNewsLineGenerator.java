/*
 * Turns LinkNewsFeed items into HTML news lines. getLinkHTMLNewsFeed picks, by each item's
 * NewsFeedType, one of the abstract per-type methods that a subclass implements. Those
 * implementations build a parameter map with getParameterMap, usually starting from
 * getCommonAttributesParaMap. They then fill an HTML template through getConvertedMessage, which
 * swaps {key} placeholders for map values.
 */
package org.elteren.news.system.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.elteren.news.system.type.LinkHTMLLineNewsFeed;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.news.system.util.ConsumerReletedUtil;

public abstract class AbstractLinkNewsLineGenerator {
	public abstract String getNewsFeedForWorkType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForFileResource(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppPreferenceType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppWorkType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForFollowerType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForFollowingType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForIdeaType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForIdeaPopularType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForWorkIdeaType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForWorkPreferenceType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppIdeaType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppWorkFileType(LinkNewsFeed newsFeed);

	public abstract String getNewsFeedForAppForkType(LinkNewsFeed newsFeed);

	public abstract Map<String, String> getParameterMap(LinkNewsFeed newsFeed);

	/**
	 * Each map entry replaces every "{key}" token in the message with its value. For example,
	 * paras {appName=Maps, workName=null} and the message "Use {appName} in {workName}" give "Use
	 * Maps in {workName}". HashMap order is unspecified, so a value that itself contains another
	 * "{key}" token may or may not be replaced later.
	 */
	protected String getConvertedMessage(Map<String, String> paras, String message) {
		Iterator<String> it = paras.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();

			String value = paras.get(key);
			// StringUtils.isNotBlank is false for null, empty or whitespace-only values, so their
			// placeholders stay in the output unchanged.
			if (StringUtils.isNotBlank(value)) {
				String searchStr = "{" + key + "}";
				message = message.replace(searchStr, value);
			}
		}

		return message;
	}

	/**
	 * Builds the keys that every subclass map shares. Names are HTML-escaped with escapeHtml4,
	 * which returns null for a null name, so such a key is skipped during substitution. URLs from
	 * ConsumerReletedUtil are put in as returned, without escaping.
	 */
	protected Map<String, String> getCommonAttributesParaMap(LinkNewsFeed newsFeed) {
		Map<String, String> paras = new HashMap<String, String>();

		paras.put("creatorImgUrl", ConsumerReletedUtil.getUserImageUrl(newsFeed.getCreatorId()));
		paras.put("userImgErrUrl", ConsumerReletedUtil.getUserImageErrorUrl());
		paras.put("creatorName", StringEscapeUtils.escapeHtml4(newsFeed.getCreatorUserName()));
		paras.put("appUrl", ConsumerReletedUtil.getAppLinkDataAppPageUrl(newsFeed.getAppId()));
		paras.put("appName", StringEscapeUtils.escapeHtml4(newsFeed.getAppName()));
		paras.put("workUrl", ConsumerReletedUtil.getLinkDataWorkPageUrl(newsFeed.getWorkId()));
		paras.put("workName", StringEscapeUtils.escapeHtml4(newsFeed.getWorkName()));
		paras.put("ideaUrl", ConsumerReletedUtil.getIdeaLinkDataPageUrl(newsFeed.getIdeaId()));
		paras.put("ideaName", StringEscapeUtils.escapeHtml4(newsFeed.getIdeaName()));
		paras.put("updatorImgUrl", ConsumerReletedUtil.getUserImageUrl(newsFeed.getUpdaterId()));
		paras.put("updatorName", StringEscapeUtils.escapeHtml4(newsFeed.getUpdaterName()));

		// relUsr keys describe the related user of an item, separate from its creator and updater.
		paras.put("relUsrImgUrl", ConsumerReletedUtil.getUserImageUrl(newsFeed.getRelatedUserId()));
		paras.put("relUsrName", StringEscapeUtils.escapeHtml4(newsFeed.getRelatedUserName()));

		// Follower and following keys are filled for every item, whatever its type. A template
		// ignores the keys it has no placeholder for.
		paras.put("followerName", StringEscapeUtils.escapeHtml4(newsFeed.getFollowerUserName()));
		paras.put("followingUserName", StringEscapeUtils.escapeHtml4(newsFeed.getFollowingUserName()));
		paras.put("followerImgUrl", ConsumerReletedUtil.getUserImageUrl(newsFeed.getFollowerUserId()));
		paras.put("followingUserImgUrl", ConsumerReletedUtil.getUserImageUrl(newsFeed.getFollowingUserId()));

		return paras;
	}

	/**
	 * Returns null for a null list. Otherwise the output list has one entry per input item, in the
	 * same order.
	 */
	public List<LinkHTMLLineNewsFeed> getLinkHTMLNewsFeed(List<LinkNewsFeed> newsFeedList) {
		if (newsFeedList != null) {
			List<LinkHTMLLineNewsFeed> htmlNewsFeedList = new ArrayList<LinkHTMLLineNewsFeed>();

			for (LinkNewsFeed linkNewsFeed : newsFeedList) {
				LinkHTMLLineNewsFeed htmlNewsLine = new LinkHTMLLineNewsFeed();

				if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_preference) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppPreferenceType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_work) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppWorkType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.file_resource) {
					htmlNewsLine.setNewsLine(getNewsFeedForFileResource(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.follower) {
					htmlNewsLine.setNewsLine(getNewsFeedForFollowerType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.following) {
					htmlNewsLine.setNewsLine(getNewsFeedForFollowingType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.idea) {
					htmlNewsLine.setNewsLine(getNewsFeedForIdeaType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.idea_popularity) {
					htmlNewsLine.setNewsLine(getNewsFeedForIdeaPopularType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work) {
					htmlNewsLine.setNewsLine(getNewsFeedForWorkType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work_idea) {
					htmlNewsLine.setNewsLine(getNewsFeedForWorkIdeaType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work_preference) {
					htmlNewsLine.setNewsLine(getNewsFeedForWorkPreferenceType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_fork) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppForkType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_idea) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppIdeaType(linkNewsFeed));
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_file) {
					htmlNewsLine.setNewsLine(getNewsFeedForAppWorkFileType(linkNewsFeed));
				}

				// An item whose type matches no branch is still added, with its news line left
				// unset, so the output size always equals the input size.
				htmlNewsFeedList.add(htmlNewsLine);
			}

			return htmlNewsFeedList;
		} else {
			return null;
		}
	}
}

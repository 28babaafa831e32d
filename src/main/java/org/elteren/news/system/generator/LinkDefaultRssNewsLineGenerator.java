/*
 * Turns a list of news feeds into an RSS feed model. getLinkRssFeed fills the channel header from
 * message resources and from the first feed in the list, then asks getRssFeedItems for the items.
 * getRssFeedItems dispatches each feed by its NewsFeedType to the HTML line builders inherited
 * from LinkDefaultNewsLineGenerator and picks a target page URL for that type. It strips the
 * markup from each line with Jericho before storing it.
 */
package org.elteren.news.system.generator;

import java.util.ArrayList;
import java.util.List;

import net.htmlparser.jericho.Source;

import org.apache.commons.lang3.StringUtils;
import org.elteren.news.system.gatherer.LinkDataNewsGatherer;
import org.elteren.news.system.logic.type.LinkRssFeed;
import org.elteren.news.system.logic.type.LinkRssFeedItem;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.news.system.util.ConsumerReletedUtil;
import org.elteren.news.system.util.StrutsActionUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LinkDefaultRssNewsLineGenerator extends LinkDefaultNewsLineGenerator {

	@Autowired
	private LinkDataNewsGatherer linkDataNewsGatherer;
	/**
	 * Every item gets this fixed author string, whoever created the feed.
	 */
	private final String AUTHOR = "linkdata";

	/**
	 * This method consolidate and generates rss news feeds.
	 * 
	 * @param newsFeed news feeds to publish, newest first
	 * @param lang language of the rss feed
	 * @return the rss feed, empty when there are no news feeds
	 */
	public LinkRssFeed getLinkRssFeed(List<LinkNewsFeed> newsFeed, String lang) {
		LinkRssFeed rssFeed = new LinkRssFeed();
		// A null or empty list returns a LinkRssFeed whose header fields and item list were never
		// set.
		if (newsFeed != null && newsFeed.size() > 0) {
			// Generate header of rss news feed
			String title = StrutsActionUtil.getInstance().getText("caption.news.linkdata.rss.newsfeed.title");
			String description = StrutsActionUtil.getInstance().getText("caption.news.linkdata.rss.newsfeed.desc");
			rssFeed.setDescription(description);
			rssFeed.setTitle(title);
			rssFeed.setImageUrl(null);
			rssFeed.setLanguage(lang);
			// Only element 0 is read, so the build date is the newest only if callers pass the
			// list newest first.
			rssFeed.setLastBuildDate(newsFeed.get(0).getUpdateDate());
			rssFeed.setLink(ConsumerReletedUtil.getLinkDataUrl());
			// Fetch Items of rss news feed
			rssFeed.setItemList(getRssFeedItems(newsFeed));
		}
		return rssFeed;
	}

	/**
	 * This method will generate link data news feed items for rss.
	 * 
	 * @param defaultNewsFeed news feeds to convert
	 * @return one rss item per news feed
	 */
	private List<LinkRssFeedItem> getRssFeedItems(List<LinkNewsFeed> defaultNewsFeed) {
		List<LinkRssFeedItem> rssFeedItems = new ArrayList<LinkRssFeedItem>();
		if (defaultNewsFeed != null) {
			for (LinkNewsFeed linkNewsFeed : defaultNewsFeed) {
				LinkRssFeedItem rssFeedItem = new LinkRssFeedItem();
				String newsLine = "";
				String link = "";
				// A type that matches no branch leaves newsLine and link as empty strings, and the
				// item is still added with empty text and link.
				if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app) {
					newsLine = getNewsFeedForAppType(linkNewsFeed);
					link = ConsumerReletedUtil.getAppLinkDataAppPageUrl(linkNewsFeed.getAppId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_preference) {
					newsLine = getNewsFeedForAppPreferenceType(linkNewsFeed);
					link = ConsumerReletedUtil.getAppLinkDataAppPageUrl(linkNewsFeed.getAppId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_work) {
					newsLine = getNewsFeedForAppWorkType(linkNewsFeed);
					link = ConsumerReletedUtil.getAppLinkDataAppPageUrl(linkNewsFeed.getAppId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.file_resource) {
					newsLine = getNewsFeedForFileResource(linkNewsFeed);
					link = ConsumerReletedUtil.getLinkDataWorkPageUrl(linkNewsFeed.getWorkId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.follower) {
					newsLine = getNewsFeedForFollowerType(linkNewsFeed);
					// The link comes from a second getParameterMap call, because follower and
					// following items point at a user profile rather than a content page.
					link = getParameterMap(linkNewsFeed).get("followerPageUrl");
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.following) {
					newsLine = getNewsFeedForFollowingType(linkNewsFeed);
					link = getParameterMap(linkNewsFeed).get("followingUserPageUrl");
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.idea) {
					newsLine = getNewsFeedForIdeaType(linkNewsFeed);
					link = ConsumerReletedUtil.getIdeaLinkDataPageUrl(linkNewsFeed.getIdeaId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.idea_popularity) {
					newsLine = getNewsFeedForIdeaPopularType(linkNewsFeed);
					link = ConsumerReletedUtil.getIdeaLinkDataPageUrl(linkNewsFeed.getIdeaId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work) {
					newsLine = getNewsFeedForWorkType(linkNewsFeed);
					link = ConsumerReletedUtil.getLinkDataWorkPageUrl(linkNewsFeed.getWorkId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work_idea) {
					newsLine = getNewsFeedForWorkIdeaType(linkNewsFeed);
					// Work-idea items link to the idea page, not the work page.
					link = ConsumerReletedUtil.getIdeaLinkDataPageUrl(linkNewsFeed.getIdeaId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.work_preference) {
					newsLine = getNewsFeedForWorkPreferenceType(linkNewsFeed);
					link = ConsumerReletedUtil.getLinkDataWorkPageUrl(linkNewsFeed.getWorkId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_fork) {
					newsLine = getNewsFeedForAppForkType(linkNewsFeed);
					link = ConsumerReletedUtil.getAppLinkDataAppPageUrl(linkNewsFeed.getAppId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_idea) {
					newsLine = getNewsFeedForAppIdeaType(linkNewsFeed);
					link = ConsumerReletedUtil.getIdeaLinkDataPageUrl(linkNewsFeed.getIdeaId());
				} else if (linkNewsFeed.getNewsFeedType() == NewsFeedType.app_file) {
					newsLine = getNewsFeedForAppWorkFileType(linkNewsFeed);
					link = ConsumerReletedUtil.getAppLinkDataAppPageUrl(linkNewsFeed.getAppId());
				}
				// A null or blank line becomes "", which covers the builders that return null.
				newsLine = extractTextFromHtmlNewsLine(newsLine);
				rssFeedItem.setAuthor(AUTHOR);
				rssFeedItem.setDescription(newsLine);
				// The same plain text fills both title and description.
				rssFeedItem.setTitle(newsLine);
				rssFeedItem.setLink(link);
				// Each item's publish date is the feed's update date; for a never-updated feed
				// that equals its created date.
				rssFeedItem.setPubDate(linkNewsFeed.getUpdateDate());
				rssFeedItems.add(rssFeedItem);
			}
		}
		return rssFeedItems;
	}

	/**
	 * This method will extract simple text from html news line.
	 * @param htmlNewsLine news line as html
	 * @return plain text, empty for a blank news line
	 */
	private String extractTextFromHtmlNewsLine(String htmlNewsLine) {
		String text = "";
		if (StringUtils.isNotBlank(htmlNewsLine)) {
			// Jericho parses the HTML fragment, and getTextExtractor().toString() returns its
			// rendered text without tags.
			Source source = new Source(htmlNewsLine);
			text = source.getTextExtractor().toString();
		}
		return text;
	}

}

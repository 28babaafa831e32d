/*
 * Maps the feed model onto ROME syndication objects for output as RSS 2.0. getSyndFeed copies the
 * channel fields and turns each item into an entry. Serialising is left to the SyndFeedOutput
 * given out by getSyndFeedOutput.
 */
package org.elteren.news.system.util;

import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndContentImpl;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndFeedImpl;
import com.sun.syndication.io.SyndFeedOutput;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.elteren.news.system.logic.type.LinkRssFeed;
import org.elteren.news.system.logic.type.LinkRssFeedItem;
import org.springframework.stereotype.Component;

@Component
public class RssFeedRomeUtil
{
	/**
	 * A null argument still returns a new SyndFeedImpl, but without a feed type, title or entries.
	 */
	public SyndFeed getSyndFeed(LinkRssFeed linkRssFeed){
		SyndFeed syndFeed = new SyndFeedImpl();
		
		if(linkRssFeed!=null){
			// The rss_2.0 type string tells ROME which format to write the feed in.
			syndFeed.setFeedType("rss_2.0");
			syndFeed.setTitle(linkRssFeed.getTitle());
			syndFeed.setDescription(linkRssFeed.getDescription());
			syndFeed.setLink(linkRssFeed.getLink());
			syndFeed.setPublishedDate(linkRssFeed.getLastBuildDate());
			syndFeed.setLanguage(linkRssFeed.getLanguage());
			
			syndFeed.setEntries(getSyndEntryList(linkRssFeed.getItemList()));
		}
		
		return syndFeed;
	}
	
	/**
	 * Returns a new instance on every call, with no shared state.
	 */
	public SyndFeedOutput getSyndFeedOutput(){
		SyndFeedOutput syndFeedOutput = new SyndFeedOutput();
		return syndFeedOutput;
	}
	
	/**
	 * A null item list gives an empty list, not null, so the feed always gets a list of entries.
	 */
	private List<SyndEntry> getSyndEntryList(List<LinkRssFeedItem> rssFeedItemList){
		List<SyndEntry> syndEntries = new ArrayList<SyndEntry>();
		if(rssFeedItemList!=null){
			for(LinkRssFeedItem rssFeedItem : rssFeedItemList){
				SyndEntry syndEntry = new SyndEntryImpl();
				syndEntry.setTitle(rssFeedItem.getTitle());
				syndEntry.setLink(rssFeedItem.getLink());
				syndEntry.setAuthor(rssFeedItem.getAuthor());
				syndEntry.setPublishedDate(rssFeedItem.getPubDate());
				syndEntry.setDescription(getSyndContent(rssFeedItem.getDescription()));
				syndEntries.add(syndEntry);
			}
		}
		return syndEntries;
	}
	
	/**
	 * A null or empty description gives null, so the entry has no description at all rather than
	 * an empty one.
	 */
	private SyndContent getSyndContent(String description){
		if(StringUtils.isNotEmpty(description)){
			SyndContent content = new SyndContentImpl();
			content.setValue(description);
			return content;
		}else{
			return null;
		}
	}
	
}

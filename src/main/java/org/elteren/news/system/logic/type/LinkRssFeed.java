/*
 * The channel of an RSS feed, which RssFeedRomeUtil maps onto a ROME SyndFeed.
 */
package org.elteren.news.system.logic.type;

import java.util.Date;
import java.util.List;

/**
 * Holds data only; RssFeedRomeUtil copies the title, description, link and language onto the
 * SyndFeed and turns itemList into its entries.
 */
public class LinkRssFeed
{
  private String title;
  
  private String description;
  
  private String link;
  
  private String language;
  
  private String imageUrl;
  
  /**
   * RssFeedRomeUtil sets this as the feed's published date, so it is the only date the channel
   * carries.
   */
  private Date lastBuildDate;
  
  /**
   * May be null: the mapping then gives the feed an empty list of entries, not a missing one.
   */
  private List<LinkRssFeedItem> itemList;

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getLink()
  {
    return link;
  }

  public void setLink(String link)
  {
    this.link = link;
  }

  public String getLanguage()
  {
    return language;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  public String getImageUrl()
  {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
  }

  public Date getLastBuildDate()
  {
    return lastBuildDate;
  }

  public void setLastBuildDate(Date lastBuildDate)
  {
    this.lastBuildDate = lastBuildDate;
  }

  public List<LinkRssFeedItem> getItemList()
  {
    return itemList;
  }

  public void setItemList(List<LinkRssFeedItem> itemList)
  {
    this.itemList = itemList;
  }
}

/*
 * One item of an RSS feed.
 */
package org.elteren.news.system.logic.type;

import java.util.Date;

/**
 * Holds data only; RssFeedRomeUtil turns each instance into one SyndEntry, field by field.
 */
public class LinkRssFeedItem
{
  private String title;
  
  private String link;
  
  private String author;
  
  /**
   * A null or empty value leaves the entry with no description content at all.
   */
  private String description;
  
  /**
   * Becomes the entry's published date.
   */
  private Date pubDate;

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getLink()
  {
    return link;
  }

  public void setLink(String link)
  {
    this.link = link;
  }

  public String getAuthor()
  {
    return author;
  }

  public void setAuthor(String author)
  {
    this.author = author;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public Date getPubDate()
  {
    return pubDate;
  }

  public void setPubDate(Date pubDate)
  {
    this.pubDate = pubDate;
  }
}

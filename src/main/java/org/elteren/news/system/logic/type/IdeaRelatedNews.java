/*
 * Holds the names and ids that an idea news event points to. The id goes into ideaId, and the
 * workId, work name and appId are carried into a LinkNewsFeed by LinkNewsFeedUtil.
 */
package org.elteren.news.system.logic.type;

public class IdeaRelatedNews extends AbstractRelatedNews
{
  private String ideaName;
  
  private String workName;
  
  /**
   * A value of 0 leaves ConsumerReletedUtil building no work page URL, because it needs an id
   * above 0.
   */
  private long workId;
  
  private long appId;

  public String getIdeaName()
  {
    return ideaName;
  }

  public void setIdeaName(String ideaName)
  {
    this.ideaName = ideaName;
  }

  public String getWorkName()
  {
    return workName;
  }

  public void setWorkName(String workName)
  {
    this.workName = workName;
  }

  public long getWorkId()
  {
    return workId;
  }

  public void setWorkId(long workId)
  {
    this.workId = workId;
  }

  public long getAppId()
  {
    return appId;
  }

  public void setAppId(long appId)
  {
    this.appId = appId;
  }
}

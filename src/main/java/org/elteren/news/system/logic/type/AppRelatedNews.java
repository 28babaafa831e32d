/*
 * An app news event. The id is the app's own id; workId points to the work that the app uses.
 */
package org.elteren.news.system.logic.type;

public class AppRelatedNews extends AbstractRelatedNews
{
  private String appName;
  
  private long workId;
  
  private String workName;

  public String getAppName()
  {
    return appName;
  }

  public void setAppName(String appName)
  {
    this.appName = appName;
  }

  public long getWorkId()
  {
    return workId;
  }

  public void setWorkId(long workId)
  {
    this.workId = workId;
  }

  public String getWorkName()
  {
    return workName;
  }

  public void setWorkName(String workName)
  {
    this.workName = workName;
  }
}

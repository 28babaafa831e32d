/*
 * A work news event. The id is the work's own id; appId and fileName are set when an app uses a
 * file of the work.
 */
package org.elteren.news.system.logic.type;

public class WorkRelatedNews extends AbstractRelatedNews
{
  private String workName;
  
  private long appId;
  
  private String fileName;

  public String getWorkName()
  {
    return workName;
  }

  public void setWorkName(String workName)
  {
    this.workName = workName;
  }

  public long getAppId()
  {
    return appId;
  }

  public void setAppId(long appId)
  {
    this.appId = appId;
  }

  public String getFileName()
  {
    return fileName;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }
}

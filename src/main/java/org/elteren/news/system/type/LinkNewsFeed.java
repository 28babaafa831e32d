/*
 * Flattens the news events about works, apps, ideas and users into one record. LinkNewsFeedUtil
 * fills it with only the fields that each kind of event has, so unused ids stay 0 and unused
 * strings stay null. Identity is set by the ids and the two enum fields alone, not by dates or
 * names.
 */
package org.elteren.news.system.type;

import java.util.Date;

import org.elteren.service.entity.type.PreferenceType;

public class LinkNewsFeed
{
  /**
   * The update date is set for every kind of event. The created date is not set for user follow
   * events.
   */
  private Date updateDate;
  
  private Date createdDate;
  
  /**
   * The type tells which group of fields is filled. For example, follower and following have only
   * the two user ids set.
   */
  private NewsFeedType newsFeedType;
  
  private long preferenceId;
  
  private long relatedUserId;
  
  /**
   * Holds the work's own id for work events, and the linked work for app and idea events. 0 means
   * none, and the URL helpers treat any value of 0 or below as "no link".
   */
  private long workId;
  
  private long ideaId;
  
  private long appId;
  
  private long updaterId;
  
  private long creatorId;
  
  private long followerUserId;
  
  private long followingUserId;
  
  private String followerUserName;
  
  private String followingUserName;
  
  private String creatorUserName;
  
  private String workName;
  
  private String appName;
  
  private String ideaName;
  
  private String followerAccountName;
  
  private String followingAccountName;
  
  private String creatorAccountName;
  
  private String updaterName;
  
  private String updaterAccountName;
  
  private String relatedUserName;
  
  private String relatedUserAccountName;
  
  /**
   * Set only for work events, from the work's file name.
   */
  private String workFileName;
  
  private PreferenceType preferenceType;
  
  /**
   * @return the preferenceType
   */
  public PreferenceType getPreferenceType()
  {
    return preferenceType;
  }

  /**
   * @param preferenceType the preferenceType to set
   */
  public void setPreferenceType(PreferenceType preferenceType)
  {
    this.preferenceType = preferenceType;
  }

  public Date getUpdateDate()
  {
    return updateDate;
  }

  public void setUpdateDate(Date updateDate)
  {
    this.updateDate = updateDate;
  }

  public Date getCreatedDate()
  {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate)
  {
    this.createdDate = createdDate;
  }

  public long getPreferenceId()
  {
    return preferenceId;
  }

  public void setPreferenceId(long preferenceId)
  {
    this.preferenceId = preferenceId;
  }

  public NewsFeedType getNewsFeedType()
  {
    return newsFeedType;
  }

  public void setNewsFeedType(NewsFeedType newsFeedType)
  {
    this.newsFeedType = newsFeedType;
  }

  public long getCreatorId()
  {
    return creatorId;
  }

  public void setCreatorId(long creatorId)
  {
    this.creatorId = creatorId;
  }

  public String getCreatorUserName()
  {
    return creatorUserName;
  }

  public void setCreatorUserName(String creatorUserName)
  {
    this.creatorUserName = creatorUserName;
  }

  public String getCreatorAccountName()
  {
    return creatorAccountName;
  }

  public void setCreatorAccountName(String creatorAccountName)
  {
    this.creatorAccountName = creatorAccountName;
  }

  public String getWorkName()
  {
    return workName;
  }

  public void setWorkName(String workName)
  {
    this.workName = workName;
  }

  public String getAppName()
  {
    return appName;
  }

  public void setAppName(String appName)
  {
    this.appName = appName;
  }

  public String getIdeaName()
  {
    return ideaName;
  }

  public void setIdeaName(String ideaName)
  {
    this.ideaName = ideaName;
  }

  public long getUpdaterId()
  {
    return updaterId;
  }

  public void setUpdaterId(long updaterId)
  {
    this.updaterId = updaterId;
  }

  public String getUpdaterName()
  {
    return updaterName;
  }

  public void setUpdaterName(String updaterName)
  {
    this.updaterName = updaterName;
  }

  public String getUpdaterAccountName()
  {
    return updaterAccountName;
  }

  public void setUpdaterAccountName(String updaterAccountName)
  {
    this.updaterAccountName = updaterAccountName;
  }
  
  

  public long getWorkId()
  {
    return workId;
  }

  public void setWorkId(long workId)
  {
    this.workId = workId;
  }

  public long getIdeaId()
  {
    return ideaId;
  }

  public void setIdeaId(long ideaId)
  {
    this.ideaId = ideaId;
  }

  /**
   * The matching setter is further down, after the follower and following accessors.
   */
  public long getAppId()
  {
    return appId;
  }

  public long getRelatedUserId()
  {
    return relatedUserId;
  }

  public void setRelatedUserId(long relatedUserId)
  {
    this.relatedUserId = relatedUserId;
  }

  public String getRelatedUserName()
  {
    return relatedUserName;
  }

  public void setRelatedUserName(String relatedUserName)
  {
    this.relatedUserName = relatedUserName;
  }

  public String getRelatedUserAccountName()
  {
    return relatedUserAccountName;
  }

  public void setRelatedUserAccountName(String relatedUserAccountName)
  {
    this.relatedUserAccountName = relatedUserAccountName;
  }

  public long getFollowerUserId()
  {
    return followerUserId;
  }

  public void setFollowerUserId(long followerUserId)
  {
    this.followerUserId = followerUserId;
  }

  public long getFollowingUserId()
  {
    return followingUserId;
  }

  public void setFollowingUserId(long followingUserId)
  {
    this.followingUserId = followingUserId;
  }

  public String getFollowerUserName()
  {
    return followerUserName;
  }

  public void setFollowerUserName(String followerUserName)
  {
    this.followerUserName = followerUserName;
  }

  public String getFollowingUserName()
  {
    return followingUserName;
  }

  public void setFollowingUserName(String followingUserName)
  {
    this.followingUserName = followingUserName;
  }

  public String getFollowerAccountName()
  {
    return followerAccountName;
  }

  public void setFollowerAccountName(String followerAccountName)
  {
    this.followerAccountName = followerAccountName;
  }

  public String getFollowingAccountName()
  {
    return followingAccountName;
  }

  public void setFollowingAccountName(String followingAccountName)
  {
    this.followingAccountName = followingAccountName;
  }

  public void setAppId(long appId)
  {
    this.appId = appId;
  }

  /**
   * Uses the same eleven fields as equals, so two equal feeds always hash alike. Dates, names and
   * workFileName are left out, so feeds that differ only in those collapse in a HashSet.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example, 5
    // gives 5, and 4294967297 (2^32+1) gives (2^32+1)^1 = 2^32, which the int cast makes 0.
    result = prime * result + (int) (appId ^ (appId >>> 32));
    result = prime * result + (int) (creatorId ^ (creatorId >>> 32));
    result = prime * result + (int) (followerUserId ^ (followerUserId >>> 32));
    result = prime * result + (int) (followingUserId ^ (followingUserId >>> 32));
    result = prime * result + (int) (ideaId ^ (ideaId >>> 32));
    // A null type adds 0, so null is allowed here and in equals.
    result = prime * result + ((newsFeedType == null) ? 0 : newsFeedType.hashCode());
    result = prime * result + (int) (preferenceId ^ (preferenceId >>> 32));
    result = prime * result + ((preferenceType == null) ? 0 : preferenceType.hashCode());
    result = prime * result + (int) (relatedUserId ^ (relatedUserId >>> 32));
    result = prime * result + (int) (updaterId ^ (updaterId >>> 32));
    result = prime * result + (int) (workId ^ (workId >>> 32));
    return result;
  }

  /**
   * Requires the exact same class, so a subclass instance never equals a LinkNewsFeed. The order
   * of the checks does not change the result; it only decides which difference returns first.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    LinkNewsFeed other = (LinkNewsFeed) obj;
    if (appId != other.appId)
      return false;
    if (creatorId != other.creatorId)
      return false;
    if (followerUserId != other.followerUserId)
      return false;
    if (followingUserId != other.followingUserId)
      return false;
    if (ideaId != other.ideaId)
      return false;
    // Identity comparison is enough because both fields are enums, and it also handles null on
    // either side.
    if (newsFeedType != other.newsFeedType)
      return false;
    if (preferenceId != other.preferenceId)
      return false;
    if (preferenceType != other.preferenceType)
      return false;
    if (relatedUserId != other.relatedUserId)
      return false;
    if (updaterId != other.updaterId)
      return false;
    if (workId != other.workId)
      return false;
    return true;
  }

  public String getWorkFileName()
  {
    return workFileName;
  }

  public void setWorkFileName(String workFileName)
  {
    this.workFileName = workFileName;
  }
}

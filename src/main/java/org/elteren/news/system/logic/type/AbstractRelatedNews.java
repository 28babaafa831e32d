/*
 * Base of the typed news events (work, app, idea and user). The logic classes fill it from the
 * entities, and LinkNewsFeedUtil copies it into a LinkNewsFeed.
 */
package org.elteren.news.system.logic.type;

import java.util.Date;

import org.elteren.news.system.type.NewsFeedType;
import org.elteren.service.entity.type.PreferenceType;

/**
 * Holds plain state with no logic; each field has a getter and setter pair, and the long ids read
 * as 0 and the object fields as null until they are set.
 */
public abstract class AbstractRelatedNews
{
  private long id;
  
  private long creatorId;
  
  private long updaterId;
  
  /**
   * Like the other ids, this is a primitive long, so an unset value cannot be told apart from an
   * id of 0.
   */
  private long preferenceId;
  
  private long relatedUserId;
  
  /**
   * The setter does no check, so any subclass instance can carry any NewsFeedType, or null.
   */
  private NewsFeedType newsFeedType;
  
  private Date createdDate;
  
  private Date updateDate;
  
  private PreferenceType preferenceType;

  public long getId()
  {
    return id;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public long getCreatorId()
  {
    return creatorId;
  }

  public void setCreatorId(long creatorId)
  {
    this.creatorId = creatorId;
  }

  public long getUpdaterId()
  {
    return updaterId;
  }

  public void setUpdaterId(long updaterId)
  {
    this.updaterId = updaterId;
  }

  public long getPreferenceId()
  {
    return preferenceId;
  }

  public void setPreferenceId(long preferenceId)
  {
    this.preferenceId = preferenceId;
  }

  public long getRelatedUserId()
  {
    return relatedUserId;
  }

  public void setRelatedUserId(long relatedUserId)
  {
    this.relatedUserId = relatedUserId;
  }

  public NewsFeedType getNewsFeedType()
  {
    return newsFeedType;
  }

  public void setNewsFeedType(NewsFeedType newsFeedType)
  {
    this.newsFeedType = newsFeedType;
  }

  public Date getCreatedDate()
  {
    return createdDate;
  }

  /**
   * The Date is kept by reference, so a later change to the passed object also changes this
   * event's date, and the getter hands out that same object.
   */
  public void setCreatedDate(Date createdDate)
  {
    this.createdDate = createdDate;
  }

  public Date getUpdateDate()
  {
    return updateDate;
  }

  public void setUpdateDate(Date updateDate)
  {
    this.updateDate = updateDate;
  }

  public PreferenceType getPreferenceType()
  {
    return preferenceType;
  }

  public void setPreferenceType(PreferenceType preferenceType)
  {
    this.preferenceType = preferenceType;
  }
}

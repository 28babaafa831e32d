/*
 * Describes a follow event between two users, with an id, an account name and a display name for
 * each side. LinkNewsFeedUtil turns it into a LinkNewsFeed by copying the two ids, the news type
 * and the update date.
 */
package org.elteren.news.system.logic.type;

public class UserRelatedNews extends AbstractRelatedNews
{
  /**
   * This is the user being followed. It is paired with followerUserId, and the two ids must not be
   * swapped: LinkNewsFeed keeps them in fields of the same names and uses both in equals and
   * hashCode.
   */
  private long followingUserId;
  
  private long followerUserId;
  
  /**
   * The account name is the value ConsumerReletedUtil puts into user page paths, and a blank one
   * gives a null URL there.
   */
  private String followingUserAccountName;
  
  private String followerUserAccountName;
  
  private String followingUserName;
  
  private String followerUserName;

  public long getFollowingUserId()
  {
    return followingUserId;
  }

  public void setFollowingUserId(long followingUserId)
  {
    this.followingUserId = followingUserId;
  }

  public long getFollowerUserId()
  {
    return followerUserId;
  }

  public void setFollowerUserId(long followerUserId)
  {
    this.followerUserId = followerUserId;
  }

  public String getFollowingUserAccountName()
  {
    return followingUserAccountName;
  }

  public void setFollowingUserAccountName(String followingUserAccountName)
  {
    this.followingUserAccountName = followingUserAccountName;
  }

  public String getFollowerUserAccountName()
  {
    return followerUserAccountName;
  }

  public void setFollowerUserAccountName(String followerUserAccountName)
  {
    this.followerUserAccountName = followerUserAccountName;
  }

  public String getFollowingUserName()
  {
    return followingUserName;
  }

  public void setFollowingUserName(String followingUserName)
  {
    this.followingUserName = followingUserName;
  }

  public String getFollowerUserName()
  {
    return followerUserName;
  }

  public void setFollowerUserName(String followerUserName)
  {
    this.followerUserName = followerUserName;
  }
}

/*
 * Turns one typed news event into a flat LinkNewsFeed. Each method casts the abstract event to the
 * subtype it expects, creates a new feed and copies across only the fields that subtype has,
 * leaving the rest 0 or null. The caller must pick the method that matches the event's real class:
 * a mismatch throws ClassCastException, and a null event gives null.
 */
package org.elteren.news.system.util;

import org.elteren.news.system.logic.type.AbstractRelatedNews;
import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.logic.type.UserRelatedNews;
import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.LinkNewsFeed;
import org.springframework.stereotype.Component;

@Component
public class LinkNewsFeedUtil
{
  /**
   * The work's own id is stored as workId. The app id and the file name come along so the feed can
   * link both the app and the file page.
   */
  public LinkNewsFeed getLinkNewsFeedForRelatedWork(AbstractRelatedNews relatedNews) {
    LinkNewsFeed linkNewsFeed = null;
    if(relatedNews!=null)
    {
      WorkRelatedNews work = (WorkRelatedNews)relatedNews;
      
      linkNewsFeed = new LinkNewsFeed();
      linkNewsFeed.setCreatedDate(work.getCreatedDate());
      linkNewsFeed.setNewsFeedType(work.getNewsFeedType());
      linkNewsFeed.setUpdateDate(work.getUpdateDate());
      linkNewsFeed.setUpdaterId(work.getUpdaterId());
      linkNewsFeed.setWorkId(work.getId());
      linkNewsFeed.setWorkName(work.getWorkName());
      linkNewsFeed.setPreferenceId(work.getPreferenceId());
      linkNewsFeed.setPreferenceType(work.getPreferenceType());
      linkNewsFeed.setRelatedUserId(work.getRelatedUserId());
      linkNewsFeed.setCreatorId(work.getCreatorId());
      linkNewsFeed.setAppId(work.getAppId());
      linkNewsFeed.setWorkFileName(work.getFileName());
    }
    
    return linkNewsFeed;
  }
  
  /**
   * The app's own id goes into appId, and getId means a different target in each method.
   */
  public LinkNewsFeed getLinkNewsFeedForRelatedApp(AbstractRelatedNews relatedNews) {
    LinkNewsFeed linkNewsFeed = null;
    if(relatedNews!=null)
    {
      AppRelatedNews app = (AppRelatedNews)relatedNews;
      
      linkNewsFeed = new LinkNewsFeed();
      linkNewsFeed.setCreatedDate(app.getCreatedDate());
      linkNewsFeed.setNewsFeedType(app.getNewsFeedType());
      linkNewsFeed.setUpdateDate(app.getUpdateDate());
      linkNewsFeed.setUpdaterId(app.getUpdaterId());
      linkNewsFeed.setAppId(app.getId());
      linkNewsFeed.setAppName(app.getAppName());
      linkNewsFeed.setPreferenceId(app.getPreferenceId());
      linkNewsFeed.setPreferenceType(app.getPreferenceType());
      linkNewsFeed.setRelatedUserId(app.getRelatedUserId());
      linkNewsFeed.setCreatorId(app.getCreatorId());
      linkNewsFeed.setWorkId(app.getWorkId());
      linkNewsFeed.setWorkName(app.getWorkName());
    }
    
    return linkNewsFeed;
  }
  
  /**
   * The idea's id goes into ideaId, and its work and app links are copied too. The idea's name is
   * not set on the feed here.
   */
  public LinkNewsFeed getLinkNewsFeedForRelatedIdea(AbstractRelatedNews relatedNews) {
    LinkNewsFeed linkNewsFeed = null;
    if(relatedNews!=null)
    {
      IdeaRelatedNews idea = (IdeaRelatedNews)relatedNews;
      
      linkNewsFeed = new LinkNewsFeed();
      linkNewsFeed.setCreatedDate(idea.getCreatedDate());
      linkNewsFeed.setNewsFeedType(idea.getNewsFeedType());
      linkNewsFeed.setUpdateDate(idea.getUpdateDate());
      linkNewsFeed.setUpdaterId(idea.getUpdaterId());
      linkNewsFeed.setIdeaId(idea.getId());
      linkNewsFeed.setPreferenceId(idea.getPreferenceId());
      linkNewsFeed.setPreferenceType(idea.getPreferenceType());
      linkNewsFeed.setRelatedUserId(idea.getRelatedUserId());
      linkNewsFeed.setWorkId(idea.getWorkId());
      linkNewsFeed.setWorkName(idea.getWorkName());
      linkNewsFeed.setCreatorId(idea.getCreatorId());
      linkNewsFeed.setAppId(idea.getAppId());
    }
    
    return linkNewsFeed;
  }
  
  /**
   * Copies only the two user ids, the type and the update date. Names, account names, creator,
   * updater and created date stay empty, so code that reads them must handle null.
   */
  public LinkNewsFeed getLinkDataNewsFeedForRelatedUser(AbstractRelatedNews relatedNews) {
    LinkNewsFeed linkNewsFeed = null;
    if(relatedNews!=null)
    {
      UserRelatedNews user = (UserRelatedNews)relatedNews;
      
      linkNewsFeed = new LinkNewsFeed();
      linkNewsFeed.setFollowerUserId(user.getFollowerUserId());
      linkNewsFeed.setFollowingUserId(user.getFollowingUserId());
      linkNewsFeed.setNewsFeedType(user.getNewsFeedType());
      linkNewsFeed.setUpdateDate(user.getUpdateDate());
    }
    
    return linkNewsFeed;
  }

}

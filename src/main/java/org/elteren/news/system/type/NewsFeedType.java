/*
 * Lists the kinds of news event. LinkNewsFeed compares these constants by identity.
 */
package org.elteren.news.system.type;

public enum NewsFeedType
{
  app, app_work, app_preference, work, work_preference, work_collaborate, app_collaborate, idea_collaborate,file_resource,follower,following,idea,idea_popularity,idea_preference,work_idea,app_idea,app_file,app_fork
}

package org.elteren.news.system.gatherer;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.AbstractRelatedNews;
import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.logic.type.UserRelatedNews;
import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.ConsumerReletedUtil;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.type.SecurityLevel;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Gathers app, work, idea and user news into news feeds.
 */
@Component
@Transactional
public class LinkDataNewsGatherer extends AbstractNewsGatherer {

	public List<LinkNewsFeed> getDefaultNewsFeed(int newsFeedSize, String domainId) throws Exception {
		List<LinkNewsFeed> outputNewsFeed = super.getConvertedOutputFeed(getDefaultAbstractNewsFeed(newsFeedSize, domainId), newsFeedSize);
		return outputNewsFeed;
	}

	public List<LinkNewsFeed> getDefaultNewsFeed(Long loginUserId, int newsFeedSize, String domainId) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		// get apps of logged user
		List<AppRelatedNews> userApps = appRelatedNewsLogic.getUserApplicationNews(loginUserId, loginUserId, sortField, sortOrder, index);
		// get app preference news of logged user
		List<AppRelatedNews> appPreferences = appRelatedNewsLogic.getUserApplicationPreferenceNews(loginUserId, sortField, sortOrder, index);
		// get work news of logged user
		List<WorkRelatedNews> userWorks = workRelatedNewsLogic.getUserWorkNews(loginUserId, loginUserId, sortField, sortOrder, domainId, index);
		// get work preference news of logged user
		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic.getUserWorkPreferenceNews(loginUserId, loginUserId, sortField, sortOrder, domainId, index);
		// get popularity news of public ideas
		List<IdeaRelatedNews> ideaPopularityNews = ideaRelatedNewsLogic.getIdeaPopularityNews(SecurityLevel.PUBLIC, sortField, sortOrder, index);
		// get following users of the user
		List<UserRelatedNews> followingUsers = userRelatedNewsLogic.getFollowingUserListOfUser(loginUserId, sortField, sortOrder, index);
		// get follower users of the user
		List<UserRelatedNews> followerUsers = userRelatedNewsLogic.getFollowerUserListOfUser(loginUserId, sortField, sortOrder, index);
		// get work preference news authorized for logged user
		List<WorkRelatedNews> userWorkPreference = workRelatedNewsLogic.getLoginUserAuthorizedWorkPreferenceNews(loginUserId, loginUserId, sortField, sortOrder, domainId, index);

		// create predefined order of data set
		newsFeedList.addAll(userApps);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(userWorks);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(ideaPopularityNews);
		newsFeedList.addAll(followerUsers);
		newsFeedList.addAll(followingUsers);
		newsFeedList.addAll(userWorkPreference);

		// finally add default news feeds of system
		newsFeedList.addAll(getDefaultAbstractNewsFeed(newsFeedSize, domainId));

		List<LinkNewsFeed> outputNewsFeed = super.getConvertedOutputFeed(newsFeedList, newsFeedSize);
		return outputNewsFeed;
	}

	public List<LinkNewsFeed> getUserNewsFeed(Long userId, int newsFeedSize, String domainId) throws Exception {
		return getUserNewsFeed(userId, null, newsFeedSize, domainId);
	}

	public List<LinkNewsFeed> getUserNewsFeed(Long userId, Long loginUserId, int newsFeedSize, String domainId) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		// get apps of given user; logged user is also passed
		List<AppRelatedNews> userApps = appRelatedNewsLogic.getUserApplicationNews(userId, loginUserId, sortField, sortOrder, index);
		// get apps preference list of given user
		List<AppRelatedNews> appPreferences = appRelatedNewsLogic.getUserApplicationPreferenceNews(userId, sortField, sortOrder, index);
		// get works of given user; logged user is also passed
		List<WorkRelatedNews> userWorks = workRelatedNewsLogic.getUserWorkNews(userId, loginUserId, sortField, sortOrder, domainId, index);
		// get works preference list of given user
		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic.getUserWorkPreferenceNews(userId, loginUserId, sortField, sortOrder, domainId, index);
		// get following users of the user
		List<UserRelatedNews> followingUsers = userRelatedNewsLogic.getFollowingUserListOfUser(userId, sortField, sortOrder, index);
		// get follower users of the user
		List<UserRelatedNews> followerUsers = userRelatedNewsLogic.getFollowerUserListOfUser(userId, sortField, sortOrder, index);

		List<IdeaRelatedNews> userIdeaWorkUrlList = null;
		List<IdeaRelatedNews> userIdeas = null;
		List<IdeaRelatedNews> userIdeaPopularityNews = null;

		// another logged user sees only public ideas of the given user
		if (loginUserId != null) {
			if (userId.longValue() != loginUserId.longValue()) {
				// get public ideas of given user
				userIdeas = ideaRelatedNewsLogic.getUserIdeaNews(userId, SecurityLevel.PUBLIC, sortField, sortOrder, index);

				userIdeaWorkUrlList = ideaRelatedNewsLogic.getUserWorkIdeaNews(userId, SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE, sortField, sortOrder, index);

				// get popularity news of the user's public ideas
				userIdeaPopularityNews = ideaRelatedNewsLogic.getUserIdeaPopularityNews(userId, SecurityLevel.PUBLIC, sortField, sortOrder, index);
			} else {
				// get ideas of given user
				userIdeas = ideaRelatedNewsLogic.getUserIdeaNews(userId, sortField, sortOrder, index);

				userIdeaWorkUrlList = ideaRelatedNewsLogic.getUserWorkIdeaNews(userId, IdeaItemStatus.APPROVE, sortField, sortOrder, index);

				// get popularity news of the user's ideas
				userIdeaPopularityNews = ideaRelatedNewsLogic.getUserIdeaPopularityNews(userId, sortField, sortOrder, index);
			}
		} else {
			// a visitor who is not logged in sees only public ideas of the given user
			userIdeas = ideaRelatedNewsLogic.getUserIdeaNews(userId, SecurityLevel.PUBLIC, sortField, sortOrder, index);

			userIdeaWorkUrlList = ideaRelatedNewsLogic.getUserWorkIdeaNews(userId, SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE, sortField, sortOrder, index);

			// get popularity news of the user's public ideas
			userIdeaPopularityNews = ideaRelatedNewsLogic.getUserIdeaPopularityNews(userId, SecurityLevel.PUBLIC, sortField, sortOrder, index);
		}

		// get works of the user by works preference
		List<WorkRelatedNews> userWorkPreference = workRelatedNewsLogic.getLoginUserAuthorizedWorkPreferenceNews(userId, loginUserId, sortField, sortOrder, domainId, index);

		// create predefined order of data set
		newsFeedList.addAll(userWorkPreference);
		newsFeedList.addAll(userIdeaPopularityNews);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(userIdeas);
		newsFeedList.addAll(userIdeaWorkUrlList);
		newsFeedList.addAll(followerUsers);
		newsFeedList.addAll(followingUsers);
		newsFeedList.addAll(userWorks);
		newsFeedList.addAll(userApps);

		// convert data for output
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(newsFeedList, newsFeedSize);

		return outPutNewsFeed;
	}

	public List<LinkNewsFeed> getWorkNewsFeed(Long workId, int newsFeedSize, String domainId) throws Exception {
		return getWorkNewsFeed(workId, null, newsFeedSize, domainId);
	}

	public List<LinkNewsFeed> getWorkNewsFeed(Long workId, Long loginUserId, int newsFeedSize, String domainId) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		// get public news of the given work
		List<WorkRelatedNews> workInfo = workRelatedNewsLogic.getWorkNews(workId, SecurityLevel.PUBLIC, sortField, sortOrder, domainId, index);
		// get news as preference news of the given work
		List<WorkRelatedNews> workPreferenceNews = workRelatedNewsLogic.getWorkPreferenceNews(workId, sortField, sortOrder, domainId, index);
		// get given work's idea popularity
		List<IdeaRelatedNews> workIdeaPopularityNews = ideaRelatedNewsLogic.getWorkIdeaPopularityNews(workId, loginUserId, sortField, sortOrder, index);
		// get given work related apps
		List<AppRelatedNews> workApps = appRelatedNewsLogic.getWorkApplicationNews(workId, loginUserId, "createDate", sortOrder, index);
		// get approved public ideas related to the given work
		List<IdeaRelatedNews> workIdea = ideaRelatedNewsLogic.getWorkIdeaNews(workId, SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE, sortField, sortOrder, index);
		// get file resources of the work
		List<WorkRelatedNews> fileResources = workRelatedNewsLogic.getWorkFileResourceNews(ConsumerReletedUtil.getFormalWorkId(workId), domainId, index);
		// add news to the list
		newsFeedList.addAll(fileResources);
		newsFeedList.addAll(workPreferenceNews);
		newsFeedList.addAll(workIdeaPopularityNews);
		newsFeedList.addAll(workIdea);
		newsFeedList.addAll(workApps);
		newsFeedList.addAll(workInfo);

		List<LinkNewsFeed> outputNewsFeed = super.getConvertedOutputFeed(newsFeedList, newsFeedSize);

		return outputNewsFeed;
	}

	// collects the default public news
	private List<AbstractRelatedNews> getDefaultAbstractNewsFeed(int newsFeedSize, String domainId) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		// get public app news
		List<AppRelatedNews> publicApps = appRelatedNewsLogic.getApplicationNews(SecurityLevel.PUBLIC, sortField, sortOrder, index);
		// get app preference news
		List<AppRelatedNews> appPreferences = appRelatedNewsLogic.getApplicationPreferenceNews(sortField, sortOrder, index);
		// get public work news
		List<WorkRelatedNews> publicWorks = workRelatedNewsLogic.getWorkNews(SecurityLevel.PUBLIC, sortField, sortOrder, domainId, index);
		// get work preference news
		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic.getWorkPreferenceNews(sortField, sortOrder, domainId, index);
		// get public ideas
		List<IdeaRelatedNews> publicIdeas = ideaRelatedNewsLogic.getIdeaNews(SecurityLevel.PUBLIC, sortField, sortOrder, index);

		newsFeedList.addAll(publicApps);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(publicWorks);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(publicIdeas);

		return newsFeedList;
	}
}

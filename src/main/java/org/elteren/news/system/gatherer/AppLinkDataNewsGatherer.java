package org.elteren.news.system.gatherer;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.AbstractRelatedNews;
import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.logic.type.UserRelatedNews;
import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.Constant;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.type.SecurityLevel;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
*         This is the specific implementing classes of NewsGatherer abstract
 *         class. Here actual news gathering logic for creating App type
 *         LinkNewsFeed object implemented in this class.
 *         
 */
@Component
@Transactional 
public class AppLinkDataNewsGatherer extends AbstractNewsGatherer {

	/**
	 * Get all default App News feed
	 * 
	 * @param newsFeedSize
	 * 
	 * @return All public App News feed List<LinkNewsFeed>
	 */
	public List<LinkNewsFeed> getDefaultNewsFeed(int newsFeedSize)
			throws Exception {
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(
				getDefaultAbstractNewsFeed(newsFeedSize), newsFeedSize);
		return outPutNewsFeed;
	}

	/**
	 * Get all default App News feed for the login user
	 * 
	 * @param loginUserId
	 *            - login user
	 * @param newsFeedSize
	 * 
	 * @return Login user related and all public App News feed List<LinkNewsFeed>
	 * @throws Exception
	 */
	public List<LinkNewsFeed> getDefaultNewsFeed(Long loginUserId,
			int newsFeedSize) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();

		List<AppRelatedNews> userApps = appRelatedNewsLogic
				.getUserApplicationNews(loginUserId, loginUserId, sortField,
						sortOrder, index);

		List<AppRelatedNews> appPreferences = appRelatedNewsLogic
				.getUserApplicationPreferenceNews(loginUserId, sortField,
						sortOrder, index);

		List<WorkRelatedNews> userWorks = workRelatedNewsLogic
				.getUserWorkNews(loginUserId, loginUserId, sortField,
						sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic
				.getUserWorkPreferencesNews(loginUserId, sortField, sortOrder,
						Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<UserRelatedNews> followingUsers = userRelatedNewsLogic
				.getFollowingUserListOfUser(loginUserId, sortField, sortOrder,
						index);

		List<UserRelatedNews> followerUsers = userRelatedNewsLogic
				.getFollowerUserListOfUser(loginUserId, sortField, sortOrder,
						index);

		List<WorkRelatedNews> userWorkPreference = workRelatedNewsLogic
				.getUserAuthorizedWorkPreferencesNews(loginUserId, loginUserId,
						sortField, sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		// add all the collections to one collection to order according to the
		// date descending
		newsFeedList.addAll(userApps);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(userWorks);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(followerUsers);
		newsFeedList.addAll(followingUsers);
		newsFeedList.addAll(userWorkPreference);
		// add default news to the main news list
		newsFeedList
				.addAll(getDefaultAbstractNewsFeed(newsFeedSize));
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(
				newsFeedList, newsFeedSize);
		return outPutNewsFeed;
	}

	/**
	 * Get App News feed for user
	 * 
	 * @param userId
	 * @param newsFeedSize
	 * 
	 * @return User related App News feed List<LinkNewsFeed>
	 */
	public List<LinkNewsFeed> getNewsFeedForUser(Long userId, int newsFeedSize)
			throws Exception {
		return getNewsFeedForUser(userId, null, newsFeedSize);
	}

	/**
	 * Get App News feed for user as seen by the login user
	 * 
	 * @param userId
	 *            - user
	 * @param loginUserId
	 *            - login user
	 * @param newsFeedSize
	 * 
	 * @return User related App News feed List<LinkNewsFeed>
	 */
	public List<LinkNewsFeed> getNewsFeedForUser(Long userId,
			Long loginUserId, int newsFeedSize) {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		List<AppRelatedNews> userApps = appRelatedNewsLogic
				.getUserApplicationNews(userId, loginUserId, sortField,
						sortOrder, index);

		List<AppRelatedNews> appPreferences = appRelatedNewsLogic
				.getUserApplicationPreferenceNews(userId, sortField, sortOrder,
						index);

		List<WorkRelatedNews> userWorks = workRelatedNewsLogic
				.getUserWorkNews(userId, loginUserId, sortField, sortOrder,
						Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic
				.getUserWorkPreferencesNews(userId, sortField, sortOrder,
						Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<UserRelatedNews> followingUsers = userRelatedNewsLogic
				.getFollowingUserListOfUser(userId, sortField, sortOrder, index);

		List<UserRelatedNews> followerUsers = userRelatedNewsLogic
				.getFollowerUserListOfUser(userId, sortField, sortOrder, index);

		// get user ideas
		List<IdeaRelatedNews> userIdeaAppUrlList = null;
		List<IdeaRelatedNews> userIdeas = null;
		if (loginUserId == null || userId.longValue() != loginUserId.longValue()) {
			// if there is no login user, or the login user and user are not
			// same,only PUBLIC information will be displayed
			userIdeas = ideaRelatedNewsLogic.getUserIdeaNews(userId,
					SecurityLevel.PUBLIC, sortField, sortOrder, index);
			userIdeaAppUrlList = ideaRelatedNewsLogic.getUserAppIdeaNews(
					userId, SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE,
					sortField, sortOrder, index);
		} else {
			// if the login user and user are same
			userIdeas = ideaRelatedNewsLogic.getUserIdeaNews(userId, sortField,
					sortOrder, index);
			userIdeaAppUrlList = ideaRelatedNewsLogic.getUserAppIdeaNews(
					userId, IdeaItemStatus.APPROVE, sortField, sortOrder, index);
		}

		List<WorkRelatedNews> userWorkPreference = workRelatedNewsLogic
				.getUserAuthorizedWorkPreferencesNews(userId, loginUserId,
						sortField, sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		// add all the collections to one collection to order according to the
		// date descending
		newsFeedList.addAll(userWorkPreference);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(userIdeas);
		newsFeedList.addAll(userIdeaAppUrlList);
		newsFeedList.addAll(followerUsers);
		newsFeedList.addAll(followingUsers);
		newsFeedList.addAll(userWorks);
		newsFeedList.addAll(userApps);
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(
				newsFeedList, newsFeedSize);
		return outPutNewsFeed;
	}

	/**
	 * Get App News feed for app
	 * 
	 * @param appId
	 * @param newsFeedSize
	 * 
	 * @return App related News feed List<LinkNewsFeed>
	 */
	public List<LinkNewsFeed> getNewsFeedForApp(Long appId, int newsFeedSize)
			throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		List<AppRelatedNews> appInfo = appRelatedNewsLogic
				.getApplicationNews(appId, SecurityLevel.PUBLIC);
		List<WorkRelatedNews> appWorks = workRelatedNewsLogic
				.getApplicationWorkNews(appId, "createDate", sortOrder,
						Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<AppRelatedNews> appPrefernces = appRelatedNewsLogic
				.getApplicationPreferenceNews(appId, sortField, sortOrder,
						index);
		List<AppRelatedNews> forkedApps = appRelatedNewsLogic
				.getForkedApplicationNews(appId, sortField, sortOrder, index);

		// add all the collections to one collection to order according to the
		// date descending
		newsFeedList.addAll(appPrefernces);
		newsFeedList.addAll(forkedApps);
		newsFeedList.addAll(appWorks);
		newsFeedList.addAll(appInfo);
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(
				newsFeedList, newsFeedSize);
		return outPutNewsFeed;
	}

	/**
	 * Get all default App News feed in general
	 * 
	 * @param newsFeedSize
	 * 
	 * @return All public App News feed List<AbstractRelatedNews>
	 */
	private List<AbstractRelatedNews> getDefaultAbstractNewsFeed(
			int newsFeedSize) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();

		List<AppRelatedNews> publicApps = appRelatedNewsLogic
				.getApplicationNews(SecurityLevel.PUBLIC, sortField, sortOrder,
						index);

		List<AppRelatedNews> appPreferences = appRelatedNewsLogic
				.getApplicationPreferenceNews(sortField, sortOrder, index);

		List<WorkRelatedNews> publicWorks = workRelatedNewsLogic
				.getWorkNews(SecurityLevel.PUBLIC, sortField, sortOrder,
						Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		List<WorkRelatedNews> workPreferences = workRelatedNewsLogic
				.getWorkPreferenceNews(sortField, sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID,
						index);

		List<IdeaRelatedNews> publicIdeas = ideaRelatedNewsLogic.getIdeaNews(
				SecurityLevel.PUBLIC, sortField, sortOrder, index);

		// create news data in one collection
		newsFeedList.addAll(publicApps);
		newsFeedList.addAll(appPreferences);
		newsFeedList.addAll(publicWorks);
		newsFeedList.addAll(workPreferences);
		newsFeedList.addAll(publicIdeas);

		return newsFeedList;
	}
}

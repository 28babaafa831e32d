package org.elteren.news.system.gatherer;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.AbstractRelatedNews;
import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.Constant;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.type.SecurityLevel;
import org.springframework.stereotype.Component;

/**
 * 
*         This is the specific implementing classes of NewsGatherer abstract
 *         class. Here actual news gathering logic for creating Idea type
 *         LinkNewsFeed object implemented in this class.
 */
@Component
public class IdeaLinkDataNewsGatherer extends AbstractNewsGatherer {

	/**
	 * Get all default Idea News feed
	 * 
	 * @param newsFeedSize
	 * 
	 * @return List<LinkNewsFeed> All public Idea News feed
	 */
	public List<LinkNewsFeed> getDefaultNewsFeed(int newsFeedSize)
			throws Exception {
		List<LinkNewsFeed> outPutNewsFeed = super.getConvertedOutputFeed(
				getDefaultAbstractNewsFeed(newsFeedSize), newsFeedSize);
		return outPutNewsFeed;
	}

	/**
	 * Get all default Idea News feed for login user
	 * 
	 * @param newsFeedSize
	 * @param loginUserId
	 *            - login user ID
	 * 
	 * @return List<LinkNewsFeed> Login user related and all public Idea News feed
	 */
	public List<LinkNewsFeed> getDefaultNewsFeedForLoginUser(int newsFeedSize,
			long loginUserId) throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();

		// create user ideas ,those ideas realated to the user
		List<IdeaRelatedNews> userIdeas = ideaRelatedNewsLogic
				.getUserIdeaNews(loginUserId, sortField, sortOrder, index);

		// get user Ideas Having Work Items
		List<IdeaRelatedNews> userIdeasHavingWorkItems = ideaRelatedNewsLogic
				.getUserWorkIdeaNews(loginUserId, IdeaItemStatus.APPROVE,
						sortField, sortOrder, index);

		// get user Ideas Having App Items
		List<IdeaRelatedNews> userIdeasHavingAppItems = ideaRelatedNewsLogic
				.getUserAppIdeaNews(loginUserId, IdeaItemStatus.APPROVE,
						sortField, sortOrder, index);

		// create those apps know by the user
		List<AppRelatedNews> userApps = appRelatedNewsLogic
				.getUserApplicationNews(loginUserId, loginUserId, sortField,
						sortOrder, index);

		// get user works
		List<WorkRelatedNews> userWorks = workRelatedNewsLogic
				.getUserWorkNews(loginUserId, loginUserId, sortField,
						sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID, index);
		// get user ideas related top popularity
		List<IdeaRelatedNews> popularUserIdeas = ideaRelatedNewsLogic
				.getUserIdeaPopularityNews(loginUserId,
						sortField, sortOrder, index);

		newsFeedList.addAll(userWorks);
		newsFeedList.addAll(userApps);
		newsFeedList.addAll(userIdeasHavingAppItems);
		newsFeedList.addAll(userIdeasHavingWorkItems);
		newsFeedList.addAll(userIdeas);
		newsFeedList.addAll(popularUserIdeas);
		newsFeedList.addAll(getDefaultAbstractNewsFeed(newsFeedSize));

		return super.getConvertedOutputFeed(newsFeedList, newsFeedSize);
	}

	/**
	 * Get all default Idea News feed in general
	 * 
	 * @param newsFeedSize
	 * 
	 * @return List<AbstractRelatedNews> All public Idea News feed
	 */
	private List<AbstractRelatedNews> getDefaultAbstractNewsFeed(int newsFeedSize)
			throws Exception {
		List<AbstractRelatedNews> newsFeedList = new ArrayList<AbstractRelatedNews>();
		// get public ideas
		List<IdeaRelatedNews> publicIdeas = ideaRelatedNewsLogic.getIdeaNews(
				SecurityLevel.PUBLIC, sortField, sortOrder, index);

		// get ideas having work items
		List<IdeaRelatedNews> publicIdeasHavingWorkItems = ideaRelatedNewsLogic.getWorkIdeaNews(
				SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE, sortField,
				sortOrder, index);

		// get ideas having app items
		List<IdeaRelatedNews> publicIdeasHavingAppItems = ideaRelatedNewsLogic.getAppIdeaNews(
				SecurityLevel.PUBLIC, IdeaItemStatus.APPROVE, sortField,
				sortOrder, index);

		// get related works
		List<WorkRelatedNews> publicWorks = workRelatedNewsLogic.getWorkNews(
				SecurityLevel.PUBLIC, sortField, sortOrder, Constant.LINKDATA_ROOT_DOMAIN_ID, index);

		// get related apps
		List<AppRelatedNews> publicApps = appRelatedNewsLogic
				.getApplicationNews(SecurityLevel.PUBLIC, sortField, sortOrder,
						index);

		// get popular idea news
		List<IdeaRelatedNews> popularPublicIdeas = ideaRelatedNewsLogic
				.getIdeaPopularityNews(SecurityLevel.PUBLIC, sortField,
						sortOrder, index);

		//create news data in one collection
		newsFeedList.addAll(publicIdeas);
		newsFeedList.addAll(publicIdeasHavingWorkItems);
		newsFeedList.addAll(publicIdeasHavingAppItems);
		newsFeedList.addAll(publicWorks);
		newsFeedList.addAll(publicApps);
		newsFeedList.addAll(popularPublicIdeas);
		
		return newsFeedList;
	}
}

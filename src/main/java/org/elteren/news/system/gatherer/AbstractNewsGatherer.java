package org.elteren.news.system.gatherer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.elteren.common.entity.type.SortOption;
import org.elteren.news.common.logic.LanguageTranslateLogic;
import org.elteren.news.system.logic.AppRelatedNewsLogic;
import org.elteren.news.system.logic.IdeaRelatedNewsLogic;
import org.elteren.news.system.logic.UserRelatedNewsLogic;
import org.elteren.news.system.logic.WorkRelatedNewsLogic;
import org.elteren.news.system.logic.type.AbstractRelatedNews;
import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.logic.type.UserRelatedNews;
import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.util.LinkNewsFeedUtil;
import org.elteren.service.accessor.db.UserAccessor;
import org.elteren.service.entity.db.User;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
*         This is an abstract class which contains all the utility methods that
 *         required by all types of NewsGatherer. This implementaion of the
 *         abstract class gatheres news from all types of sources. For each
 *         specific implementing classes will have added business logic on the
 *         top of this implementation. This class is intented to take 
 *         collection of different kinds of AbstractRelatedNews objects and
 *         convert them to a collection of LinkNewsFeed objects.
 *         In general, this class provide the following functions
 *		 1) convert AbstractRelatedNews objects to LinkNewsFeed objects
 *		 2) provide facility to sort the collection of LinkNewsFeed objects
 *		 3) cut lengthy LinkNewsFeed objects when the number of the LinkNewsFeed
 *            objects more than the page size (i.e. displayable size). 
 *       
 */
@Component
public abstract class AbstractNewsGatherer {
	// default sort order for the news
	protected String sortField = SortOption.DATE.getOption();
	protected SortOrder sortOrder = SortOrder.DESCENDING;

	protected Index index = new Index(10);

	@Autowired
	protected AppRelatedNewsLogic appRelatedNewsLogic;

	@Autowired
	protected IdeaRelatedNewsLogic ideaRelatedNewsLogic;

	@Autowired
	protected WorkRelatedNewsLogic workRelatedNewsLogic;

	@Autowired
	protected UserRelatedNewsLogic userRelatedNewsLogic;

	@Autowired
	private LinkNewsFeedUtil linkNewsFeedUtil;

	@Autowired
	private LanguageTranslateLogic languageTranslateLogic;

	// each request's language, kept apart for the requests that share this gatherer
	private final ThreadLocal<String> currentLang = new ThreadLocal<String>();

	// hook for child classes; returns the given list unchanged
	protected List<AbstractRelatedNews> addAll(
			List<AbstractRelatedNews> newSource) {
		return newSource;
	}

	/**
	 * Using the AbstractRelatedNew s collection it will convert the collection to LinkNewsFeed 
	 * collection. Convertion of AbstractRelatedNews to LinkNewsFeed will be done by LinkNewsFeedUtil.
	 *
	 * @param relatedNewsList It is a collection of AbstractRelatedNews objects
	 * @param newFeedSize    how many feeds are needed
	 * @return a collection of LinkNewsFeed objects 
	 */
	protected List<LinkNewsFeed> getConvertedOutputFeed(
			List<AbstractRelatedNews> relatedNewsList, int newFeedSize) {

		List<LinkNewsFeed> outputNewsFeed = null;
		if (relatedNewsList != null) {
			// create Empty NewsFeed
			outputNewsFeed = new ArrayList<LinkNewsFeed>();
			for (AbstractRelatedNews relatedNews : relatedNewsList) {
				if (relatedNews != null) {

					LinkNewsFeed linkNewsFeed = null;
					// get corresponding LinkNewsFeed object for the
					// Collection of AbstractRelatedNews objects
					// find AbstractRelatedNews Type and convert to relevant
					// LinkNewsFeed object type
					if (relatedNews instanceof WorkRelatedNews) {
						linkNewsFeed = linkNewsFeedUtil
								.getLinkNewsFeedForRelatedWork(relatedNews);
					} else if (relatedNews instanceof AppRelatedNews) {
						linkNewsFeed = linkNewsFeedUtil
								.getLinkNewsFeedForRelatedApp(relatedNews);
					} else if (relatedNews instanceof IdeaRelatedNews) {
						linkNewsFeed = linkNewsFeedUtil
								.getLinkNewsFeedForRelatedIdea(relatedNews);
					} else if (relatedNews instanceof UserRelatedNews) {
						linkNewsFeed = linkNewsFeedUtil
								.getLinkDataNewsFeedForRelatedUser(relatedNews);
					}

					if (linkNewsFeed != null
							&& linkNewsFeed.getUpdateDate() != null
							&& !outputNewsFeed.contains(linkNewsFeed)) {
						outputNewsFeed.add(linkNewsFeed);
					}
				}
			}
			// sort the list via date descending
			outputNewsFeed = getSortedLinkNewsFeedList(outputNewsFeed);
			// filter as per the collection size
			outputNewsFeed = getTrimmedResultSet(outputNewsFeed, newFeedSize);
			outputNewsFeed = fillRelatedInfo(outputNewsFeed);
		}
		return outputNewsFeed;
	}

	// sort the new feed list
	private List<LinkNewsFeed> getSortedLinkNewsFeedList(
			List<LinkNewsFeed> newsFeedList) {
		Collections.sort(newsFeedList, new Comparator<LinkNewsFeed>() {
			@Override
			public int compare(LinkNewsFeed o1, LinkNewsFeed o2) {
				return o2.getUpdateDate().compareTo(o1.getUpdateDate());
			}
		});
		return newsFeedList;
	}

	// reduce the length of the news feed according to the user requirement
	private List<LinkNewsFeed> getTrimmedResultSet(
			List<LinkNewsFeed> newsFeedList, int noOfFeeds) {
		List<LinkNewsFeed> outNewsFeed = null;
		if (newsFeedList != null && newsFeedList.size() > noOfFeeds) {
			outNewsFeed = newsFeedList.subList(0, noOfFeeds);
		} else {
			outNewsFeed = newsFeedList;
		}
		return outNewsFeed;
	}

	// Using the supplied LinkNewsFeed collection it will populate the other
	// related information about the collection such as AppName , WorkName , IdeaName ,
	// UserAccountName etc
	private List<LinkNewsFeed> fillRelatedInfo(
			List<LinkNewsFeed> linkNewsFeedList) {
		if (linkNewsFeedList != null) {

			for (LinkNewsFeed linkNewsFeed : linkNewsFeedList) {
				linkNewsFeed = setUserInfo(linkNewsFeed);
				linkNewsFeed = setAppInfo(linkNewsFeed);
				linkNewsFeed = setWorkInfo(linkNewsFeed);
				linkNewsFeed = setIdeaInfo(linkNewsFeed);
			}
		}

		return linkNewsFeedList;
	}

	// Using the supplied LinkNewsFeed fill the related info
	// about the user
	private LinkNewsFeed setUserInfo(LinkNewsFeed linkNewsFeed) {
		if (linkNewsFeed != null) {
			if (linkNewsFeed.getCreatorId() > 0) {
				linkNewsFeed = setUserCreateInfo(linkNewsFeed);
			}
			if (linkNewsFeed.getUpdaterId() > 0) {
				linkNewsFeed = setUserUpdateInfo(linkNewsFeed);
			}
			if (linkNewsFeed.getRelatedUserId() > 0) {
				linkNewsFeed = setUserRealtedInfo(linkNewsFeed);
			}
			if (linkNewsFeed.getFollowerUserId() > 0) {
				linkNewsFeed = setUserFollowerInfo(linkNewsFeed);
			}
			if (linkNewsFeed.getFollowingUserId() > 0) {
				linkNewsFeed = setUserFolloweingInfo(linkNewsFeed);
			}
		}

		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the creator user
	// related info about the user
	private LinkNewsFeed setUserCreateInfo(LinkNewsFeed linkNewsFeed) {
		User user = getUserAccessor().findByUserId(linkNewsFeed.getCreatorId());
		if (user != null) {
			linkNewsFeed.setCreatorAccountName(user.getAccount());
			linkNewsFeed.setCreatorUserName(languageTranslateLogic
					.getUserNameByUserid(linkNewsFeed.getCreatorId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the updater user
	// related info about the user
	private LinkNewsFeed setUserUpdateInfo(LinkNewsFeed linkNewsFeed) {
		User user = getUserAccessor().findByUserId(linkNewsFeed.getUpdaterId());
		if (user != null) {
			linkNewsFeed.setUpdaterAccountName(user.getAccount());
			linkNewsFeed.setUpdaterName(languageTranslateLogic
					.getUserNameByUserid(linkNewsFeed.getUpdaterId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the related user
	// related info about the user
	private LinkNewsFeed setUserRealtedInfo(LinkNewsFeed linkNewsFeed) {
		User user = getUserAccessor().findByUserId(
				linkNewsFeed.getRelatedUserId());
		if (user != null) {
			linkNewsFeed.setRelatedUserAccountName(user.getAccount());
			linkNewsFeed.setRelatedUserName(languageTranslateLogic
					.getUserNameByUserid(linkNewsFeed.getRelatedUserId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the follower info
	private LinkNewsFeed setUserFollowerInfo(LinkNewsFeed linkNewsFeed) {
		User user = getUserAccessor().findByUserId(
				linkNewsFeed.getFollowerUserId());
		if (user != null) {
			linkNewsFeed.setFollowerAccountName(user.getAccount());
			linkNewsFeed.setFollowerUserName(languageTranslateLogic
					.getUserNameByUserid(linkNewsFeed.getFollowerUserId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the followeings info
	private LinkNewsFeed setUserFolloweingInfo(LinkNewsFeed linkNewsFeed) {
		User user = getUserAccessor().findByUserId(
				linkNewsFeed.getFollowingUserId());
		if (user != null) {
			linkNewsFeed.setFollowingAccountName(user.getAccount());
			linkNewsFeed.setFollowingUserName(languageTranslateLogic
					.getUserNameByUserid(linkNewsFeed.getFollowingUserId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the related app
	// related info about the app
	private LinkNewsFeed setAppInfo(LinkNewsFeed linkNewsFeed) {
		if (linkNewsFeed != null && linkNewsFeed.getAppId() > 0) {
			linkNewsFeed
					.setAppName(languageTranslateLogic
							.getApplicationNameByAppId(linkNewsFeed.getAppId(),
									getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the work related info
	private LinkNewsFeed setWorkInfo(LinkNewsFeed linkNewsFeed) {
		if (linkNewsFeed != null && linkNewsFeed.getWorkId() > 0) {
			linkNewsFeed.setWorkName(languageTranslateLogic
					.getWorkNameByWorkId(linkNewsFeed.getWorkId(),
							getCurrentLang()));
		}
		return linkNewsFeed;
	}

	// Using the supplied LinkNewsFeed fill the related idea
	// related info about the idea
	private LinkNewsFeed setIdeaInfo(LinkNewsFeed linkNewsFeed) {
		if (linkNewsFeed != null && linkNewsFeed.getIdeaId() > 0) {
			linkNewsFeed.setIdeaName(languageTranslateLogic.getIdeaNameById(
					linkNewsFeed.getIdeaId(), getCurrentLang()));
		}
		return linkNewsFeed;
	}

	public String getCurrentLang() {
		return currentLang.get();
	}

	public void setCurrentLang(String currentLang) {
		this.currentLang.set(currentLang);
	}

	// creates a new UserAccessor on every call
	private UserAccessor getUserAccessor() {
		return new UserAccessor();
	}
}

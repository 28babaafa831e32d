/*
 * Builds follow-relationship feed entries for one user: it fetches UserFollow rows either for the
 * users that user follows or for the users following that user, then maps each row into a
 * UserRelatedNews tagged following or follower. Sort field, sort order and paging index go
 * straight to the accessor, and mapping keeps the returned order. A new accessor is built per
 * query, so the component holds no state.
 */
package org.elteren.news.system.logic;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.UserRelatedNews;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.service.accessor.db.UserFollowAccessor;
import org.elteren.service.entity.db.UserFollow;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional( propagation = Propagation.REQUIRED )
public class UserRelatedNewsLogic
  extends AbstractRelatedNewsLogic
  {

	/**
	 * userId is the follower here; each entry's following user is someone this user follows.
	 */
	public List<UserRelatedNews> getFollowingUserListOfUser( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<UserFollow> userFollowList = getFollowingUserListByFollowerUserId( userId, sortField, sortOrder, index );

		List<UserRelatedNews> relatedNewsList = getUserRelatedNews( userFollowList, NewsFeedType.following );

		return relatedNewsList;

	  }

	/**
	 * userId is the followed user here; each entry's follower user is someone following this user.
	 */
	public List<UserRelatedNews> getFollowerUserListOfUser( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<UserFollow> userFollowList = getFollowerUserListByFollowingUserId( userId, sortField, sortOrder, index );

		List<UserRelatedNews> relatedNewsList = getUserRelatedNews( userFollowList, NewsFeedType.follower );

		return relatedNewsList;

	  }

	/**
	 * A null list gives an empty result; null rows are dropped, so the size can shrink.
	 */
	private List<UserRelatedNews> getUserRelatedNews( List<UserFollow> userFollowList, NewsFeedType newsFeedType )
	  {

		List<UserRelatedNews> relatedNewsList = new ArrayList<UserRelatedNews>();

		if ( userFollowList != null )
		  {

			UserRelatedNews relatedNews = null;

			for ( UserFollow userFollow : userFollowList )
			  {

				relatedNews = getUserRelatedNews( userFollow, newsFeedType );

				if ( relatedNews != null )
				  {

					relatedNewsList.add( relatedNews );

				  }

			  }

		  }

		return relatedNewsList;

	  }

	/**
	 * Both user ids are copied whatever the direction, so readers use the feed type to tell which
	 * side is the other user; only the row's update date is carried over.
	 */
	private UserRelatedNews getUserRelatedNews( UserFollow userFollowInfo, NewsFeedType newsFeedType )
	  {

		if ( userFollowInfo != null )
		  {
			UserRelatedNews userRelatedNews = new UserRelatedNews();
			userRelatedNews.setFollowerUserId( userFollowInfo.getFollowerUser().getId() );
			userRelatedNews.setFollowingUserId( userFollowInfo.getFollowingUser().getId() );
			userRelatedNews.setUpdateDate( userFollowInfo.getUpdateDate() );
			userRelatedNews.setNewsFeedType( newsFeedType );

			return userRelatedNews;

		  }

		return null;

	  }

	private List<UserFollow> getFollowingUserListByFollowerUserId( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {
		List<UserFollow> userFollowingList = getUserFollowerAccessor().findFollowingsByFollowerUserId( userId, sortField, sortOrder, index );

		return userFollowingList;

	  }

	private List<UserFollow> getFollowerUserListByFollowingUserId( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<UserFollow> userFollowingList = getUserFollowerAccessor().findFollowersByFollowingUserId( userId, sortField, sortOrder, index );

		return userFollowingList;

	  }

	/**
	 * Returns a fresh accessor on every call.
	 */
	private UserFollowAccessor getUserFollowerAccessor()
	  {

		return new UserFollowAccessor();

	  }
  }

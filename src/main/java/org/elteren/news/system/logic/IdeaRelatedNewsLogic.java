/*
 * Turns ideas, work and app idea items, and idea popularity records loaded from the database into
 * IdeaRelatedNews feed entries. Each public method runs the same two steps: a private fetch helper
 * picks one accessor query for its filter (security level, user, work, app, item status) and
 * passes sort field, sort order and paging index through unchanged; then a list builder converts
 * each record with an overloaded single-record mapper that tags the entry with a NewsFeedType.
 * Popularity feeds add a middle step that flattens the popularity records of every fetched idea
 * into one list. Accessors are built new on each use, so the component keeps no state between
 * calls.
 */
package org.elteren.news.system.logic;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.IdeaRelatedNews;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlAppAccessor;
import org.elteren.service.accessor.db.idea.item.IdeaItemUrlDataAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaPopularity;
import org.elteren.service.entity.db.idea.item.IdeaItemStatus;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlApp;
import org.elteren.service.entity.db.idea.item.IdeaItemUrlData;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level Spring transaction with REQUIRED propagation, so each public method called through
 * the Spring proxy joins the caller's transaction or starts one, and all accessor queries and
 * record traversals of one feed request share it.
 */
@Component
@Transactional( propagation = Propagation.REQUIRED )
public class IdeaRelatedNewsLogic
  extends AbstractRelatedNewsLogic
  {

	/**
	 * Ordering and paging come entirely from the accessor query; the mapping loop keeps the list
	 * order, so the feed comes out in the order sortField and sortOrder asked for.
	 */
	public List<IdeaRelatedNews> getIdeaNews( SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaList( securityLevel, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getIdeaRelatedNews( ideaList );

		return relatedNews;

	  }

	/**
	 * Ideas created by userId, with no security level filter; the overload below adds that filter
	 * and is otherwise identical.
	 */
	public List<IdeaRelatedNews> getUserIdeaNews( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaListForUser( userId, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getIdeaRelatedNews( ideaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getUserIdeaNews( Long userId, SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaListForUser( userId, securityLevel, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getIdeaRelatedNews( ideaList );

		return relatedNews;

	  }

	/**
	 * Work idea items whose creator is creatorId, filtered by security level and item status.
	 * Items whose work cannot be found, or that carry no idea, are dropped while mapping, so a
	 * page of 20 items can yield fewer than 20 entries.
	 */
	public List<IdeaRelatedNews> getUserWorkIdeaNews( Long creatorId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getWorkIdeaListForUser( creatorId, securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getWorkIdeaRelatedNews( workIdeaList );

		return relatedNews;

	  }

	/**
	 * Same as the per-user work feed, but scoped to the items of one work.
	 */
	public List<IdeaRelatedNews> getWorkIdeaNews( Long workId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getWorkIdeaListForWork( workId, securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getWorkIdeaRelatedNews( workIdeaList );

		return relatedNews;

	  }

	/**
	 * Work idea items across all works and users, filtered only by security level and item status.
	 */
	public List<IdeaRelatedNews> getWorkIdeaNews( SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getWorkIdeaItemList( securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getWorkIdeaRelatedNews( workIdeaList );

		return relatedNews;

	  }

	/**
	 * App counterpart of the per-work feed: items of one application, mapped with the app_idea
	 * feed type and dropped when the application is missing.
	 */
	public List<IdeaRelatedNews> getAppIdeaNews( Long appId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getAppIdeaListForApp( appId, securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getAppIdeaRelatedNews( appIdeaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getAppIdeaNews( SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getAppIdeaItemList( securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getAppIdeaRelatedNews( appIdeaList );

		return relatedNews;

	  }

	/**
	 * Per-user work idea feed without a security level filter.
	 */
	public List<IdeaRelatedNews> getUserWorkIdeaNews( Long creatorId, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getWorkIdeaListForUser( creatorId, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getWorkIdeaRelatedNews( workIdeaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getUserAppIdeaNews( Long creatorId, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getAppIdeaListForUser( creatorId, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getAppIdeaRelatedNews( appIdeaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getUserAppIdeaNews( Long creatorId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getAppIdeaListForUser( creatorId, securityLevel, itemStatus, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getAppIdeaRelatedNews( appIdeaList );

		return relatedNews;


	  }

	/**
	 * Entries here are per popularity record, not per idea: a favorite idea with three popularity
	 * records produces three entries, all sharing the idea's id and differing in related user and
	 * preference type.
	 */
	public List<IdeaRelatedNews> getIdeaPopularityNews( SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaPopularity> popularIdeaList = getPopularIdeaList( securityLevel, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getPopularIdeaRelatedNews( popularIdeaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getUserIdeaPopularityNews( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaPopularity> popularIdeaList = getPopularUserIdeaList( userId, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getPopularIdeaRelatedNews( popularIdeaList );

		return relatedNews;

	  }

	public List<IdeaRelatedNews> getUserIdeaPopularityNews( Long userId, SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaPopularity> popularIdeaList = getPopularUserIdeaList( userId, securityLevel, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getPopularIdeaRelatedNews( popularIdeaList );

		return relatedNews;

	  }

	/**
	 * The public signature takes workId before userId, while the helper's parameters are (userId,
	 * workId); the call passes them by name in the helper's order.
	 */
	public List<IdeaRelatedNews> getWorkIdeaPopularityNews( Long workId, Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaPopularity> popularIdeaList = getPopularWorkIdeaList( userId, workId, sortField, sortOrder, index );
		List<IdeaRelatedNews> relatedNews = getPopularIdeaRelatedNews( popularIdeaList );

		return relatedNews;

	  }

	/**
	 * Maps an idea straight into an entry and never returns null; unlike the item mappers it also
	 * copies the updater id.
	 */
	private IdeaRelatedNews getIdeaRelatedNews( Idea idea )
	  {

		IdeaRelatedNews relatedNews = new IdeaRelatedNews();

		relatedNews.setId( idea.getId() );
		relatedNews.setNewsFeedType( NewsFeedType.idea );
		relatedNews.setCreatorId( idea.getCreatorId() );
		relatedNews.setUpdaterId( idea.getUpdatorId() );
		relatedNews.setCreatedDate( idea.getCreateDate() );
		relatedNews.setUpdateDate( idea.getUpdateDate() );

		return relatedNews;

	  }

	/**
	 * The work is looked up by the item's work id first; null is returned when no work is found or
	 * the item has no idea, and the list builder drops such results. The entry id is the idea's
	 * id, not the item's, so two items linking one idea to different works give entries with the
	 * same id told apart by workId. Creator and dates come from the item, and no updater id is
	 * set.
	 */
	private IdeaRelatedNews getIdeaRelatedNews( IdeaItemUrlData ideaItem )
	  {

		// Runs once per item with a fresh accessor, so mapping a page of 20 items makes 20
		// separate work lookups.
		Work work = getWorkAccessor().findById( ideaItem.getWorkId() );

		if ( work != null )
		  {

			IdeaRelatedNews relatedNews = new IdeaRelatedNews();

			if ( ideaItem.getIdea() != null )
			  {

				relatedNews.setId( ideaItem.getIdea().getId() );
				relatedNews.setNewsFeedType( NewsFeedType.work_idea );
				relatedNews.setCreatorId( ideaItem.getCreatorId() );
				relatedNews.setCreatedDate( ideaItem.getCreateDate() );
				relatedNews.setUpdateDate( ideaItem.getUpdateDate() );
				relatedNews.setWorkId( work.getId() );

				return relatedNews;

			  }

		  }

		return null;

	  }

	/**
	 * Application counterpart of the work item mapper: same null rules, the app looked up by the
	 * item's app id, and appId set instead of workId.
	 */
	private IdeaRelatedNews getIdeaRelatedNews( IdeaItemUrlApp ideaItem )
	  {

		Application app = getApplicationAccessor().findById( ideaItem.getAppId() );

		if ( app != null )
		  {

			IdeaRelatedNews relatedNews = new IdeaRelatedNews();

			if ( ideaItem.getIdea() != null )
			  {

				relatedNews.setId( ideaItem.getIdea().getId() );
				relatedNews.setNewsFeedType( NewsFeedType.app_idea );
				relatedNews.setCreatorId( ideaItem.getCreatorId() );
				relatedNews.setCreatedDate( ideaItem.getCreateDate() );
				relatedNews.setUpdateDate( ideaItem.getUpdateDate() );
				relatedNews.setAppId( app.getId() );

				return relatedNews;

			  }

		  }

		return null;

	  }

	/**
	 * A null record yields an empty IdeaRelatedNews instead of null, and the popularity list
	 * builder adds it without filtering. Id, creator and updater come from the linked idea; the
	 * related user is the record's user, i.e. the one who expressed the preference.
	 */
	private IdeaRelatedNews getIdeaRelatedNews( IdeaPopularity ideaPopularity )
	  {

		IdeaRelatedNews relatedNews = new IdeaRelatedNews();

		if ( ideaPopularity != null )
		  {

			relatedNews.setId( ideaPopularity.getIdea().getId() );
			relatedNews.setNewsFeedType( NewsFeedType.idea_popularity );
			relatedNews.setCreatorId( ideaPopularity.getIdea().getCreatorId() );
			relatedNews.setUpdaterId( ideaPopularity.getIdea().getUpdatorId() );
			relatedNews.setCreatedDate( ideaPopularity.getCreateDate() );
			// The update date also takes the record's creation date, so created and updated dates
			// are equal for popularity entries.
			relatedNews.setUpdateDate( ideaPopularity.getCreateDate() );
			relatedNews.setRelatedUserId( ideaPopularity.getUser().getId() );
			relatedNews.setPreferenceType( ideaPopularity.getPreferenceType() );

		  }

		return relatedNews;

	  }

	/**
	 * A null list gives an empty result; otherwise entries keep the input order.
	 */
	private List<IdeaRelatedNews> getIdeaRelatedNews( List<Idea> ideaList )
	  {

		List<IdeaRelatedNews> relatedNewsList = new ArrayList<IdeaRelatedNews>();

		if ( ideaList != null )
		  {

			IdeaRelatedNews relatedNews = null;

			for ( Idea idea : ideaList )
			  {

				relatedNews = getIdeaRelatedNews( idea );

				if ( relatedNews != null )
				  {

					relatedNewsList.add( relatedNews );

				  }

			  }

		  }

		return relatedNewsList;

	  }

	/**
	 * Skips the nulls the work item mapper returns for a missing work or missing idea, so the
	 * result size can be smaller than the input size.
	 */
	private List<IdeaRelatedNews> getWorkIdeaRelatedNews( List<IdeaItemUrlData> workIdeaItemList )
	  {

		List<IdeaRelatedNews> relatedNewsList = new ArrayList<IdeaRelatedNews>();

		if ( workIdeaItemList != null )
		  {

			IdeaRelatedNews relatedNews = null;

			for ( IdeaItemUrlData workIdeaItem : workIdeaItemList )
			  {

				relatedNews = getIdeaRelatedNews( workIdeaItem );

				if ( relatedNews != null )
				  {

					relatedNewsList.add( relatedNews );

				  }

			  }

		  }

		return relatedNewsList;

	  }

	/**
	 * Same filtering as the work variant, for application items.
	 */
	private List<IdeaRelatedNews> getAppIdeaRelatedNews( List<IdeaItemUrlApp> appIdeaItemList )
	  {

		List<IdeaRelatedNews> relatedNewsList = new ArrayList<IdeaRelatedNews>();

		if ( appIdeaItemList != null )
		  {

			IdeaRelatedNews relatedNews = null;

			for ( IdeaItemUrlApp appIdeaItem : appIdeaItemList )
			  {

				relatedNews = getIdeaRelatedNews( appIdeaItem );

				if ( relatedNews != null )
				  {

					relatedNewsList.add( relatedNews );

				  }

			  }

		  }

		return relatedNewsList;

	  }

	/**
	 * No null check on the mapped entry is needed because the popularity mapper never returns
	 * null, so the result has exactly one entry per input record.
	 */
	private List<IdeaRelatedNews> getPopularIdeaRelatedNews( List<IdeaPopularity> ideaPopularityList )
	  {

		List<IdeaRelatedNews> relatedNewsList = new ArrayList<IdeaRelatedNews>();

		if ( ideaPopularityList != null )
		  {

			IdeaRelatedNews popularIdeaNews = null;

			for ( IdeaPopularity popularity : ideaPopularityList )
			  {

				popularIdeaNews = getIdeaRelatedNews( popularity );
				relatedNewsList.add( popularIdeaNews );

			  }

		  }

		return relatedNewsList;

	  }

	/**
	 * Each fetch helper below wraps a single accessor query and returns its list unchanged; null
	 * handling is left to the list builders.
	 */
	private List<Idea> getIdeaList( SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaAccessor().findAllIdeas( securityLevel, sortField, sortOrder, index );

		return ideaList;

	  }

	private List<Idea> getIdeaListForUser( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaAccessor().findUserCreatedIdeas( userId, sortField, sortOrder, index );

		return ideaList;

	  }

	private List<Idea> getIdeaListForUser( Long userId, SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> ideaList = getIdeaAccessor().findUserCreatedIdeas( userId, securityLevel, sortField, sortOrder, index );

		return ideaList;

	  }

	/**
	 * Creator-scoped work item query with a security level; the overload that follows omits that
	 * filter.
	 */
	private List<IdeaItemUrlData> getWorkIdeaListForUser( Long creatorId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getIdeaItemUrlDataAccessor().findIdeaItemUrlDataByCreatorId( creatorId, securityLevel, itemStatus, sortField, sortOrder,
			index );

		return workIdeaList;

	  }

	private List<IdeaItemUrlData> getWorkIdeaListForUser( Long creatorId, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getIdeaItemUrlDataAccessor().findIdeaItemUrlDataByCreatorId( creatorId, itemStatus, sortField, sortOrder, index );

		return workIdeaList;

	  }

	/**
	 * Creator-scoped application item queries, with and without a security level, mirroring the
	 * work item helpers.
	 */
	private List<IdeaItemUrlApp> getAppIdeaListForUser( Long creatorId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getIdeaItemUrlAppAccessor().findIdeaItemUrlAppByCreatorId( creatorId, securityLevel, itemStatus, sortField, sortOrder, index );

		return appIdeaList;

	  }

	private List<IdeaItemUrlApp> getAppIdeaListForUser( Long creatorId, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getIdeaItemUrlAppAccessor().findIdeaItemUrlAppByCreatorId( creatorId, itemStatus, sortField, sortOrder, index );

		return appIdeaList;

	  }

	private List<IdeaItemUrlData> getWorkIdeaListForWork( Long workId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getIdeaItemUrlDataAccessor().findIdeaItemUrlDataByWorkId( workId, securityLevel, itemStatus, sortField, sortOrder, index );

		return workIdeaList;

	  }

	private List<IdeaItemUrlData> getWorkIdeaItemList( SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlData> workIdeaList = getIdeaItemUrlDataAccessor().findIdeaItemUrlDataList( securityLevel, itemStatus, sortField, sortOrder, index );

		return workIdeaList;

	  }

	private List<IdeaItemUrlApp> getAppIdeaListForApp( Long appId, SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder,
		  Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getIdeaItemUrlAppAccessor().findIdeaItemUrlAppsByAppId( appId, securityLevel, itemStatus, sortField, sortOrder, index );

		return appIdeaList;

	  }

	private List<IdeaItemUrlApp> getAppIdeaItemList( SecurityLevel securityLevel, IdeaItemStatus itemStatus, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlApp> appIdeaList = getIdeaItemUrlAppAccessor().findIdeaItemUrlAppList( securityLevel, itemStatus, sortField, sortOrder, index );

		return appIdeaList;

	  }

	/**
	 * Fetches favorite ideas under the security level, then flattens their popularity records;
	 * paging applies to ideas, so one page of ideas can yield any number of popularity entries.
	 */
	private List<IdeaPopularity> getPopularIdeaList( SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> popularIdeas = getIdeaAccessor().findFavoriteIdeas( securityLevel, sortField, sortOrder, index );

		List<IdeaPopularity> popularIdeaInfoList = extractIdeaPopularityList( popularIdeas );

		return popularIdeaInfoList;

	  }

	private List<IdeaPopularity> getPopularUserIdeaList( Long userId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> popularUserIdeas = getIdeaAccessor().findUserFavoriteIdeas( userId, sortField, sortOrder, index );

		List<IdeaPopularity> popularIdeaInfoList = extractIdeaPopularityList( popularUserIdeas );

		return popularIdeaInfoList;

	  }

	private List<IdeaPopularity> getPopularUserIdeaList( Long userId, SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index )
	  {

		List<Idea> popularUserIdeas = getIdeaAccessor().findUserFavoriteIdeas( userId, securityLevel, sortField, sortOrder, index );

		List<IdeaPopularity> popularIdeaInfoList = extractIdeaPopularityList( popularUserIdeas );

		return popularIdeaInfoList;

	  }

	/**
	 * Queries work idea items for the user and work, then flattens the popularity records of each
	 * item's idea.
	 */
	private List<IdeaPopularity> getPopularWorkIdeaList( Long userId, Long workId, String sortField, SortOrder sortOrder, Index index )
	  {

		List<IdeaItemUrlData> popularUserIdeas = getIdeaItemUrlDataAccessor().findPreferedIdeasWithDataEntry( userId, workId, sortField, sortOrder, index );

		List<IdeaPopularity> popularIdeaInfoList = extractIdeaDataPopularityList( popularUserIdeas );

		return popularIdeaInfoList;

	  }

	/**
	 * Concatenates each idea's popularity records in list order: idea A with 2 records followed by
	 * idea B with 3 gives 5 entries, A's first. An idea with no records contributes nothing.
	 */
	private List<IdeaPopularity> extractIdeaPopularityList( List<Idea> ideas )
	  {

		List<IdeaPopularity> popularIdeaInfoList = new ArrayList<IdeaPopularity>();

		for ( Idea idea : ideas )
		  {

			popularIdeaInfoList.addAll( idea.getPopularityInfo() );

		  }

		return popularIdeaInfoList;

	  }

	/**
	 * Reads records through each item's idea, so two items linked to the same idea add that idea's
	 * records twice.
	 */
	private List<IdeaPopularity> extractIdeaDataPopularityList( List<IdeaItemUrlData> ideaDatas )
	  {

		List<IdeaPopularity> popularIdeaInfoList = new ArrayList<IdeaPopularity>();

		for ( IdeaItemUrlData ideaData : ideaDatas )
		  {

			popularIdeaInfoList.addAll( ideaData.getIdea().getPopularityInfo() );

		  }

		return popularIdeaInfoList;

	  }

	/**
	 * Each accessor getter builds a new instance on every call; none is kept on this component.
	 */
	private IdeaAccessor getIdeaAccessor()
	  {

		return new IdeaAccessor();

	  }

	private IdeaItemUrlDataAccessor getIdeaItemUrlDataAccessor()
	  {

		return new IdeaItemUrlDataAccessor();

	  }

	private IdeaItemUrlAppAccessor getIdeaItemUrlAppAccessor()
	  {

		return new IdeaItemUrlAppAccessor();

	  }

	private WorkAccessor getWorkAccessor()
	  {

		return new WorkAccessor();

	  }

	private ApplicationAccessor getApplicationAccessor()
	  {

		return new ApplicationAccessor();

	  }

  }

/*
 * Builds lists of AppRelatedNews feed entries from applications and application preferences loaded
 * through database accessors. Each public method calls a private fetch helper, then turns each
 * loaded row into one entry with a getAppRelatedNews overload, which sets the feed type and the
 * ids and dates taken from that row. A fresh accessor is created for every fetch, so the class
 * holds no state between calls. When a fetch yields null, most methods return an empty list, but
 * both getApplicationPreferenceNews overloads return null.
 */
package org.elteren.news.system.logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elteren.news.system.logic.type.AppRelatedNews;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationPreferenceAccessor;
import org.elteren.service.accessor.db.ApplicationWorkFileAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring REQUIRED propagation makes each public call join the caller's transaction if there is
 * one, or start a new one otherwise.
 */
@Component
@Transactional(propagation = Propagation.REQUIRED)
public class AppRelatedNewsLogic extends AbstractRelatedNewsLogic {
	//==================== Application news ====================
	/**
	 * アプリケーションニュースを取得する
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーションニュースのリスト
	 */
	public List<AppRelatedNews> getApplicationNews(SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index) {
		// Starts empty, so a null result from the fetch still returns an empty list rather than
		// null.
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		List<Application> apps = getApplications(securityLevel, sortField, sortOrder, index);
		if (apps != null) {
			for (Application app : apps) {
				AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	/**
	 * アプリケーションニュースを取得する
	 * @param userId - ユーザID
	 * @param loginUserId - ログインユーザID
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーションニュースのリスト
	 */
	public List<AppRelatedNews> getUserApplicationNews(Long userId, Long loginUserId, String sortField, SortOrder sortOrder, Index index) {
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		// Sorting uses only the single field given here, because the helper wraps it in a
		// one-entry map.
		List<Application> apps = getUserApplications(userId, loginUserId, sortField, sortOrder, index);
		if (apps != null) {
			for (Application app : apps) {
				AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	//==================== Application related work news ====================
	/**
	 * アプリケーションに組み込まれた作品に関連するアプリケーションニュースを取得する
	 * @param workId - 作品ID
	 * @param userId - ユーザID
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーションニュースのリスト
	 */
	public List<AppRelatedNews> getWorkApplicationNews(Long workId, Long userId, String sortField, SortOrder sortOrder, Index index) {
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		// Returns null without querying applications when the work has no linked application ids,
		// which leaves the result empty.
		List<Application> apps = getApplicationsForWork(workId, userId, sortField, sortOrder, index);
		if (apps != null) {
			for (Application app : apps) {
				// Picks the long overload, which tags the entry as app_work; workId is unboxed
				// here, so a null workId throws NullPointerException once any application is
				// found.
				AppRelatedNews relatedNews = getAppRelatedNews(app, workId);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	//==================== Application preference news ====================
	/**
	 * アプリケーション設定ニュースを取得する
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーション設定ニュースのリスト
	 */
	public List<AppRelatedNews> getApplicationPreferenceNews(String sortField, SortOrder sortOrder, Index index) {
		// Unlike the other public methods, this stays null when the accessor returns null, so
		// callers must check for null as well as for an empty list.
		List<AppRelatedNews> newsList = null;
		List<ApplicationPreference> appPrefs = getApplicationPreferences(sortField, sortOrder, index);
		if (appPrefs != null) {
			newsList = new ArrayList<AppRelatedNews>();
			for (ApplicationPreference appPref: appPrefs) {
				AppRelatedNews relatedNews = getAppRelatedNews(appPref);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	/**
	 * アプリケーション設定ニュースを取得する
	 * @param appId - アプリケーションID
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーション設定ニュースのリスト
	 */
	public List<AppRelatedNews> getApplicationPreferenceNews(Long appId, String sortField, SortOrder sortOrder, Index index) {
		List<AppRelatedNews> newsList = null;
		List<ApplicationPreference> appPrefs = getApplicationPreferences(appId, sortField, sortOrder, index);
		if (appPrefs != null) {
			newsList = new ArrayList<AppRelatedNews>();
			for (ApplicationPreference appPref: appPrefs) {
				AppRelatedNews relatedNews = getAppRelatedNews(appPref);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	/**
	 * ユーザに関連するアプリケーション設定ニュースを取得する
	 * @param userId - ユーザID
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーション設定ニュースのリスト
	 */
	public List<AppRelatedNews> getUserApplicationPreferenceNews(Long userId, String sortField, SortOrder sortOrder, Index index) {
		// getUserApplicationPreferences takes a primitive long, so a null userId throws
		// NullPointerException during unboxing before any query runs.
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		List<ApplicationPreference> appPrefs = getUserApplicationPreferences(userId, sortField, sortOrder, index);
		if (appPrefs != null) {
			for (ApplicationPreference appPref : appPrefs) {
				AppRelatedNews relatedNews = getAppRelatedNews(appPref);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	//==================== Forked application news ====================
	/**
	 * フォーク元アプリケーションに行われたフォークに関するアプリケーションニュースを取得する
	 * @param appId - アプリケーションID
	 * @param sortField - ソート項目名
	 * @param sortOrder - ソート順序
	 * @param index - 対象となる行のインデックス
	 * @return - アプリケーションニュース
	 */
	public List<AppRelatedNews> getForkedApplicationNews(Long appId, String sortField, SortOrder sortOrder, Index index) {
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		List<Application> apps = getForkedApplications(appId, sortField, sortOrder, index);
		if (apps != null) {
			for (Application app : apps) {
				// Each forked copy becomes an app_fork entry carrying the fork's own id and dates,
				// not those of the source application.
				AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app_fork);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	//==================== Application new ====================
	/**
	 * 指定したアプリケーションに対するアプリケーションニュースを取得する
	 * @param appId - アプリケーションID
	 * @param securityLevel - 対象となるアプリケーションのセキュリティレベル
	 * @return - アプリケーションニュース
	 */
	public List<AppRelatedNews> getApplicationNews(Long appId, SecurityLevel securityLevel) {
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		// The helper returns at most one application, so the result has zero or one entry.
		List<Application> apps = getApplicationById(appId, securityLevel);
		if (apps != null) {
			for (Application app : apps) {
				AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	/**
	 * 指定したアプリケーションに対するアプリケーションニュースを取得する
	 * @param appId - アプリケーションID
	 * @return - アプリケーションニュースのリスト
	 */
	public List<AppRelatedNews> getApplicationNews(long appId) {
		List<AppRelatedNews> newsList = new ArrayList<AppRelatedNews>();
		// Uses the lookup that takes no security level, unlike the overload above; a primitive
		// long id selects this overload.
		List<Application> apps = getApplicationById(appId);
		if (apps != null) {
			for (Application app : apps) {
				AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app);
				newsList.add(relatedNews);
			}
		}
		return newsList;
	}

	//======== Private methods ========
	private List<Application> getApplications(SecurityLevel securityLevel, String sortField, SortOrder sortOrder, Index index) {
		List<Application> apps = getApplicationAccessor().getApplications(securityLevel, sortField, sortOrder, index);
		return apps;
	}

	/**
	 * Wraps a single lookup into a list so callers can share the same loop; a missing application
	 * gives null, not an empty list. The null second argument is passed through to the accessor as
	 * is.
	 */
	private List<Application> getApplicationById(Long appId, SecurityLevel securityLevel) {
		Application app = getApplicationAccessor().getApplicationById(appId, null, securityLevel);
		if (app != null) {
			List<Application> apps = new ArrayList<Application>();
			apps.add(app);
			return apps;
		}
		return null;
	}

	private List<Application> getApplicationById(Long appId) {
		Application app = getApplicationAccessor().getAnyApplicationById(appId);
		if (app != null) {
			List<Application> apps = new ArrayList<Application>();
			apps.add(app);
			return apps;
		}
		return null;
	}

	private List<Application> getApplicationsForWork(Long workId, Long userId, String sortField, SortOrder sortOrder, Index index) {
		List<Application> apps = null;
		// The same Index is used to page the linked ids here and again in the application query
		// below.
		List<Long> appIdList = getApplicationWorkFileAccessor().getApplicationIdListByWorkId(workId, index);
		if (appIdList.size() > 0) {
			// With a user id, the query covers applications that user is authorized for; without
			// one, only public applications are returned.
			if (userId != null) {
				apps = getApplicationAccessor().getUserAuthorizedApplicationsByIds(appIdList, userId, sortField, sortOrder, index);
			} else {
				apps = getApplicationAccessor().getPublicApplicationsByIds(appIdList, sortField, sortOrder, index);
			}
		}
		return apps;
	}

	private List<Application> getUserApplications(Long userId, Long loginUserId, String sortField, SortOrder sortOrder, Index index) {
		// The accessor takes a map of sort fields to orders; here it always holds exactly one
		// pair, and a null sortField becomes a null key.
		Map<String, SortOrder> sortingInfo = new HashMap<String, SortOrder>();
		sortingInfo.put(sortField, sortOrder);
		List<Application> apps = getApplicationAccessor().getUserApplicationList(userId, loginUserId, sortingInfo, index);
		return apps;
	}

	private List<ApplicationPreference> getApplicationPreferences(String sortField, SortOrder sortOrder, Index index) {
		List<ApplicationPreference> appPrefs = getApplicationPreferenceAccessor().findApplicationPreferences(sortField, sortOrder, index);
		return appPrefs;
	}

	private List<ApplicationPreference> getApplicationPreferences(Long appId, String sortField, SortOrder sortOrder, Index index) {
		List<ApplicationPreference> appPrefs = getApplicationPreferenceAccessor().findApplicationPreferencesByApp(appId, sortField, sortOrder, index);
		return appPrefs;
	}

	private List<ApplicationPreference> getUserApplicationPreferences(long userId, String sortField, SortOrder sortOrder, Index index) {
		List<ApplicationPreference> appPrefs = getApplicationPreferenceAccessor().findApplicationPreferencesByUser(userId, sortField, sortOrder, index);
		return appPrefs;
	}

	private List<Application> getForkedApplications(Long appId, String sortField, SortOrder sortOrder, Index index) {
		List<Application> apps = getApplicationAccessor().getForkedApplicationListById(appId, null, sortField, sortOrder, index);
		return apps;
	}

	/**
	 * Copies creator, updater and both dates, so an entry's sort position in a feed follows the
	 * application row.
	 */
	private AppRelatedNews getAppRelatedNews(Application app, NewsFeedType type) {
		AppRelatedNews relatedNews = new AppRelatedNews();
		relatedNews.setNewsFeedType(type);
		relatedNews.setUpdateDate(app.getUpdateDate());
		relatedNews.setCreatorId(app.getCreatorId());
		relatedNews.setUpdaterId(app.getUpdaterId());
		relatedNews.setCreatedDate(app.getCreateDate());
		relatedNews.setId(app.getId());
		return relatedNews;
	}

	private AppRelatedNews getAppRelatedNews(Application app, long workId) {
		// Reuses the base mapping so work entries carry the same application fields, then adds the
		// work id and overrides the type to app_work.
		AppRelatedNews relatedNews = getAppRelatedNews(app, NewsFeedType.app_work);
		relatedNews.setWorkId(workId);
		return relatedNews;
	}

	/**
	 * The entry id is the owning application's id, while the preference's own id goes to
	 * preferenceId. getUser() and getApp() must be non-null, or this throws NullPointerException.
	 */
	private AppRelatedNews getAppRelatedNews(ApplicationPreference appPref) {
		AppRelatedNews relatedNews = new AppRelatedNews();
		relatedNews.setPreferenceId(appPref.getId());
		// The related user is the preference's owner, not the application's creator, which is why
		// creator and updater ids are left unset.
		relatedNews.setRelatedUserId(appPref.getUser().getId());
		relatedNews.setUpdateDate(appPref.getUpdateDate());
		relatedNews.setNewsFeedType(NewsFeedType.app_preference);
		relatedNews.setPreferenceType(appPref.getType());
		relatedNews.setCreatedDate(appPref.getCreateDate());
		relatedNews.setId(appPref.getApp().getId());
		return relatedNews;
	}

	/**
	 * A new accessor per call means two fetches in one public method never share an instance.
	 */
	private ApplicationAccessor getApplicationAccessor() {
		return new ApplicationAccessor();
	}

	private ApplicationPreferenceAccessor getApplicationPreferenceAccessor() {
		return new ApplicationPreferenceAccessor();
	}

	private ApplicationWorkFileAccessor getApplicationWorkFileAccessor() {
		return new ApplicationWorkFileAccessor();
	}
}

/*
 * Builds lists of WorkRelatedNews feed items from four kinds of database rows: works, work
 * preferences, file resources and application work files. Each public method first fetches rows
 * through an accessor. It then passes them to a private converter, which drops rows whose work (or
 * application) is not visible and maps the rest to a WorkRelatedNews tagged with a NewsFeedType.
 * The instance holds no fields; each getter creates a new accessor per call. The sort field, sort
 * order and Index arguments go unchanged to the accessor queries.
 */
package org.elteren.news.system.logic;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.logic.type.WorkRelatedNews;
import org.elteren.news.system.type.NewsFeedType;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationWorkFileAccessor;
import org.elteren.service.accessor.db.FileResourceAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.accessor.db.WorkPreferenceAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.db.FileResource;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.db.WorkPreference;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SecurityLevel;
import org.elteren.service.entity.type.SortOrder;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level REQUIRED transaction applies to public methods called through the Spring proxy:
 * each joins the caller's transaction or opens one. The private helpers are only called
 * internally, so they run inside that same transaction.
 */
@Component
@Transactional(propagation = Propagation.REQUIRED)
public class WorkRelatedNewsLogic extends AbstractRelatedNewsLogic {

    /**
     * The Work converter never returns null, so the result has one item per work the accessor
     * returns. If the accessor returns null, the result is an empty list.
     */
    public List<WorkRelatedNews> getWorkNews(SecurityLevel securityLevel, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<Work> workList = getWorkList(securityLevel, sortField, sortOrder, domainId, index);
        List<WorkRelatedNews> relatedNews = getWorkRelatedNews(workList);
        return relatedNews;
    }

    /**
     * Only works of userId that the accessor authorizes for loginUserId in domainId are turned
     * into news items.
     */
    public List<WorkRelatedNews> getUserWorkNews(Long userId, Long loginUserId, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<Work> workList = getAuthorizedWorkList(userId, loginUserId, sortField, sortOrder, domainId, index);
        List<WorkRelatedNews> relatedNews = getWorkRelatedNews(workList);
        return relatedNews;
    }

    /**
     * Same flow as the security-level variant, but the query is narrowed to workId.
     */
    public List<WorkRelatedNews> getWorkNews(Long workId, SecurityLevel securityLevel, String sortField,
            SortOrder sortOrder, String domainId, Index index) {
        List<Work> workList = getWorkList(workId, securityLevel, sortField, sortOrder, domainId, index);
        List<WorkRelatedNews> relatedNews = getWorkRelatedNews(workList);
        return relatedNews;
    }

    /**
     * The preference query takes no user or domain. domainId is applied only in the per-preference
     * visibility check, which runs with a null login user.
     */
    public List<WorkRelatedNews> getWorkPreferenceNews(String sortField, SortOrder sortOrder, String domainId,
            Index index) {
        List<WorkPreference> workPrefs = getWorkPreferences(sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getWorkPrefRelatedNews(workPrefs, domainId);
        return relatedNews;
    }

    /**
     * Fetches the same unfiltered preference list as getWorkPreferenceNews, but the visibility
     * check runs with loginUserId. A work that loginUserId may see therefore keeps its
     * preferences.
     */
    public List<WorkRelatedNews> getLoginUserWorkPreferencesNews(Long loginUserId, String sortField,
            SortOrder sortOrder, String domainId, Index index) {
        List<WorkPreference> workPrefs = getWorkPreferences(sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getWorkPrefRelatedNews(workPrefs, loginUserId, domainId);
        return relatedNews;
    }

    /**
     * Preferences made by userId, each kept only if its work is visible to loginUserId in
     * domainId.
     */
    public List<WorkRelatedNews> getUserWorkPreferenceNews(Long userId, Long loginUserId, String sortField,
            SortOrder sortOrder, String domainId, Index index) {
        List<WorkPreference> workPrefs = getWorkPreferencesForUser(userId, sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getWorkPrefRelatedNews(workPrefs, loginUserId, domainId);
        return relatedNews;
    }

    /**
     * Gathers the preferences of every authorized work. The sort and Index go to each per-work
     * query separately, so the combined list is concatenated in work order and is not re-sorted as
     * a whole. If the work list is null, this returns null rather than an empty list.
     */
    public List<WorkRelatedNews> getLoginUserAuthorizedWorkPreferenceNews(Long userId, Long loginUserId,
            String sortField, SortOrder sortOrder, String domainId, Index index) {
        List<WorkRelatedNews> relatedNews = null;
        List<Work> workList = getAuthorizedWorkList(userId, loginUserId, sortField, sortOrder, domainId, index);

        if (workList != null) {
            List<WorkPreference> userWorkPrefs = new ArrayList<WorkPreference>();            
            for (Work work : workList) {
                // addAll needs a non-null list here; an empty list from the accessor adds nothing.
                List<WorkPreference> workPrefs = getWorkPreferencesForWork(work.getId(),
                        sortField, sortOrder, index);
                userWorkPrefs.addAll(workPrefs);
            }
            relatedNews = getWorkPrefRelatedNews(userWorkPrefs, loginUserId, domainId);
            return relatedNews;
        }
        return null;
    }

    /**
     * Differs from getLoginUserAuthorizedWorkPreferenceNews in two ways: the authorized work list
     * is fetched without domainId, and the later visibility check runs with no login user.
     */
    public List<WorkRelatedNews> getUserAuthorizedWorkPreferencesNews(Long userId,
            Long loginUserId, String sortField, SortOrder sortOrder, String domainId, Index index) {
        List<WorkRelatedNews> relatedNews = null;
        List<Work> workList = getAuthorizedWorkList(userId, loginUserId, sortField, sortOrder, index);

        if (workList != null) {
            List<WorkPreference> userWorkPrefs = new ArrayList<WorkPreference>();            
            for (Work work : workList) {
                List<WorkPreference> workPrefs = getWorkPreferencesForWork(work.getId(),
                        sortField, sortOrder, index);
                userWorkPrefs.addAll(workPrefs);
            }
            relatedNews = getWorkPrefRelatedNews(userWorkPrefs, domainId);
            return relatedNews;
        }
        return null;
    }

    /**
     * Preferences made by userId, checked for visibility with a null login user.
     */
    public List<WorkRelatedNews> getUserWorkPreferencesNews(Long userId, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<WorkPreference> workPrefs = getWorkPreferencesForUser(userId, sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getWorkPrefRelatedNews(workPrefs, domainId);
        return relatedNews;
    }

    /**
     * Preferences on a single work, checked for visibility with a null login user.
     */
    public List<WorkRelatedNews> getWorkPreferenceNews(Long workId, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<WorkPreference> workPrefs = getWorkPreferencesForWork(workId, sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getWorkPrefRelatedNews(workPrefs, domainId);
        return relatedNews;
    }

    /**
     * Finds file resources whose URL contains formalWorkId, then keeps those whose work passes
     * getAuthorizedWorkById for domainId.
     */
    public List<WorkRelatedNews> getWorkFileResourceNews(String formalWorkId, String domainId, Index index) {
        List<FileResource> fileResourceList = getFileResourcesInfoForWork(formalWorkId, index);
        List<WorkRelatedNews> relatedNews = getWorkFileResourceRelatedNews(fileResourceList, domainId);
        return relatedNews;
    }

    /**
     * The literal true is passed through to the accessor as given. Filtering by work and
     * application visibility happens afterwards, in getAppUsedWorkFileRelatedNews.
     */
    public List<WorkRelatedNews> getApplicationWorkNews(Long appId, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<ApplicationWorkFile> applicationWorkFileList = getAppWorkFileAccessor().getWorkFileListByAppId(appId,
                true, sortField, sortOrder, index);
        List<WorkRelatedNews> relatedNews = getAppUsedWorkFileRelatedNews(applicationWorkFileList, domainId);
        return relatedNews;
    }

    /**
     * A null input list yields an empty list, never null, and null items are skipped.
     */
    private List<WorkRelatedNews> getWorkRelatedNews(List<Work> workList) {
        List<WorkRelatedNews> relatedNews = new ArrayList<WorkRelatedNews>();

        if (workList != null) {
            for (Work work : workList) {
                WorkRelatedNews workNews = getWorkRelatedNews(work);
                if (workNews != null) {
                    relatedNews.add(workNews);
                }
            }
        }
        return relatedNews;
    }

    /**
     * Passing a null login user makes every preference go through getPublicOrUserAuthorizedWork
     * with no user.
     */
    private List<WorkRelatedNews> getWorkPrefRelatedNews(List<WorkPreference> workPrefList, String domainId) {
        return getWorkPrefRelatedNews(workPrefList, null, domainId);
    }

    /**
     * Each preference's work is re-read by id, so that visibility is decided per item.
     * workPref.getWork() must be non-null, or the loop throws. A preference is dropped when that
     * lookup returns null.
     */
    private List<WorkRelatedNews> getWorkPrefRelatedNews(List<WorkPreference> workPrefList, Long loginUserId,
            String domainId) {
        List<WorkRelatedNews> relatedNews = new ArrayList<WorkRelatedNews>();

        if (workPrefList != null) {
            for (WorkPreference workPref : workPrefList) {
                Work work = getPublicOrAuthorizedWork(workPref.getWork().getId(), loginUserId, domainId);
                if (work != null) {
                    WorkRelatedNews workNews = getWorkRelatedNews(workPref);
                    if (workNews != null) {
                        relatedNews.add(workNews);
                    }
                }
            }
        }
        return relatedNews;
    }

    /**
     * No null check follows the converter because the FileResource converter always returns a new
     * object.
     */
    private List<WorkRelatedNews> getWorkFileResourceRelatedNews(List<FileResource> fileResourceList, String domainId) {
        List<WorkRelatedNews> relatedNews = new ArrayList<WorkRelatedNews>();

        if (fileResourceList != null) {
            for (FileResource fileResource : fileResourceList) {
                Work work = getPublicOrAuthorizedWork(fileResource.getWorkId(), domainId);
                if (work != null) {
                    WorkRelatedNews workNews = getWorkRelatedNews(fileResource);
                    relatedNews.add(workNews);
                }
            }
        }
        return relatedNews;
    }

    /**
     * An item survives three checks. Its work must be visible. getApplicationById must find the
     * application, called with a null second argument and SecurityLevel.PUBLIC. Finally the
     * converter, which looks the application up again with findById, must not return null.
     */
    private List<WorkRelatedNews> getAppUsedWorkFileRelatedNews(List<ApplicationWorkFile> appWorkFileList,
            String domainId) {
        List<WorkRelatedNews> relatedNews = new ArrayList<WorkRelatedNews>();

        if (appWorkFileList != null) {
            for (ApplicationWorkFile appWorkFile : appWorkFileList) {
                Work work = getPublicOrAuthorizedWork(appWorkFile.getWorkId(), domainId);
                Application application = getApplicationAccessor().getApplicationById(appWorkFile.getAppId(), null,
                        SecurityLevel.PUBLIC);
                if (work != null && application != null) {
                    WorkRelatedNews workNews = getWorkRelatedNews(appWorkFile);
                    if (workNews != null) {
                        relatedNews.add(workNews);
                    }
                }
            }
        }
        return relatedNews;
    }

    /**
     * The accessor takes index before domainId, the reverse of this method's parameter order.
     */
    private List<Work> getWorkList(SecurityLevel securityLevel, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<Work> workList = getWorkAccessor().findWorks(securityLevel, sortField, sortOrder,
                index, domainId);
        return workList;
    }

    /**
     * The same argument reordering applies here: index is passed before domainId.
     */
    private List<Work> getWorkList(Long workId, SecurityLevel securityLevel, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<Work> workList = getWorkAccessor().findWorkListByWorkId(workId, securityLevel,
                sortField, sortOrder, index, domainId);
        return workList;
    }

    /**
     * The domain-scoped overload; getUserAuthorizedWorkPreferencesNews uses the overload below,
     * which has no domainId.
     */
    private List<Work> getAuthorizedWorkList(Long userId, Long loginUserId, String sortField, SortOrder sortOrder,
            String domainId, Index index) {
        List<Work> workList = getWorkAccessor().getAuthorizedWorkListByUser(userId, loginUserId,
                sortField, sortOrder, index, domainId);
        return workList;
    }

    /**
     * Calls the accessor overload that takes no domain.
     */
    private List<Work> getAuthorizedWorkList(Long userId, Long loginUserId, String sortField, SortOrder sortOrder,
            Index index) {
        List<Work> workList = getWorkAccessor().getAuthorizedWorkListByUser(userId, loginUserId,
                sortField, sortOrder, index);
        return workList;
    }

    private List<WorkPreference> getWorkPreferences(String sortField, SortOrder sortOrder, Index index) {
        List<WorkPreference> workPrefs = getWorkPreferenceAccessor().findWorkPreferences(sortField, sortOrder, index);
        return workPrefs;
    }

    private List<WorkPreference> getWorkPreferencesForUser(Long userId, String sortField, SortOrder sortOrder,
            Index index) {
        // userId goes in as the accessor's second argument, between sortField and sortOrder.
        List<WorkPreference> workPrefs = getWorkPreferenceAccessor().findWorkPreferences(sortField, userId, sortOrder,
                index);
        return workPrefs;
    }

    private List<WorkPreference> getWorkPreferencesForWork(Long workId, String sortField, SortOrder sortOrder,
            Index index) {
        // workId is the accessor's last argument, after index.
        List<WorkPreference> workPrefs = getWorkPreferenceAccessor().findWorkPreferencesByWork(sortField, sortOrder,
                index, workId);
        return workPrefs;
    }

    private List<FileResource> getFileResourcesInfoForWork(String formalWorkId, Index index) {
        // Matching is by substring of the URL, so an id that is a prefix or part of another id
        // also matches that resource.
        List<FileResource> fileResources = getFileResourceAccessor().findByUrlSubstring(formalWorkId, index);
        return fileResources;
    }

    /**
     * Callers pass loginUserId here, or null from the two-argument getWorkPrefRelatedNews, despite
     * the parameter name.
     */
    private Work getPublicOrAuthorizedWork(Long workId, Long creatorUserId, String domainId) {
        Work work = getWorkAccessor().getPublicOrUserAuthorizedWork(workId, creatorUserId, domainId);
        return work;
    }

    /**
     * Uses a different accessor method from the three-argument overload and passes no user at all.
     */
    private Work getPublicOrAuthorizedWork(Long workId, String domainId) {
        Work work = getWorkAccessor().getAuthorizedWorkById(workId, domainId);
        return work;
    }

    /**
     * Returns null when findById finds no application. id and preferenceId both carry the work id.
     * Creator and updater come from the application, while both dates come from the work file's
     * create date.
     */
    private WorkRelatedNews getWorkRelatedNews(ApplicationWorkFile appWorkFile) {
        Application app = getApplicationAccessor().findById(appWorkFile.getAppId());
        if (app == null) {
            return null;
        }
        WorkRelatedNews relatedNews = new WorkRelatedNews();
        relatedNews.setNewsFeedType(NewsFeedType.app_file);
        relatedNews.setId(appWorkFile.getWorkId());
        relatedNews.setAppId(appWorkFile.getAppId());
        relatedNews.setPreferenceId(appWorkFile.getWorkId());
        relatedNews.setFileName(appWorkFile.getFileName());
        relatedNews.setCreatorId(app.getCreatorId());
        relatedNews.setCreatedDate(appWorkFile.getCreateDate());
        relatedNews.setUpdaterId(app.getUpdaterId());
        relatedNews.setUpdateDate(appWorkFile.getCreateDate());
        return relatedNews;
    }

    /**
     * id and preferenceId are both the preferred work's id, and relatedUserId is the user who made
     * the preference. No creator or updater is set. getWork() and getUser() must both be non-null.
     */
    private WorkRelatedNews getWorkRelatedNews(WorkPreference workPref) {
        WorkRelatedNews relatedNews = new WorkRelatedNews();
        relatedNews.setNewsFeedType(NewsFeedType.work_preference);
        relatedNews.setId(workPref.getWork().getId());
        relatedNews.setPreferenceId(workPref.getWork().getId());
        relatedNews.setRelatedUserId(workPref.getUser().getId());
        relatedNews.setPreferenceType(workPref.getType());
        relatedNews.setCreatedDate(workPref.getCreateDate());
        relatedNews.setUpdateDate(workPref.getUpdateDate());
        return relatedNews;
    }

    /**
     * Copies identity, authorship and both timestamps straight from the work.
     */
    private WorkRelatedNews getWorkRelatedNews(Work work) {
        WorkRelatedNews relatedNews = new WorkRelatedNews();
        relatedNews.setNewsFeedType(NewsFeedType.work);
        relatedNews.setId(work.getId());
        relatedNews.setCreatorId(work.getCreatorId());
        relatedNews.setCreatedDate(work.getCreateDate());
        relatedNews.setUpdaterId(work.getUpdaterId());
        relatedNews.setUpdateDate(work.getUpdateDate());
        return relatedNews;
    }

    /**
     * The update date is filled from the create date, and no updater id is set.
     */
    private WorkRelatedNews getWorkRelatedNews(FileResource fileResource) {
        WorkRelatedNews relatedNews = new WorkRelatedNews();
        relatedNews.setNewsFeedType(NewsFeedType.file_resource);
        relatedNews.setId(fileResource.getWorkId());
        relatedNews.setCreatorId(fileResource.getCreatorId());
        relatedNews.setCreatedDate(fileResource.getCreateDate());
        relatedNews.setUpdateDate(fileResource.getCreateDate());
        return relatedNews;
    }

    /**
     * Each call builds a new accessor, so even two calls in one loop iteration use separate
     * instances.
     */
    private WorkAccessor getWorkAccessor() {
        return new WorkAccessor();
    }

    /**
     * A new preference accessor is built on every call, like the other getters.
     */
    private WorkPreferenceAccessor getWorkPreferenceAccessor() {
        return new WorkPreferenceAccessor();
    }

    /**
     * A new instance per call, used only by getFileResourcesInfoForWork.
     */
    private FileResourceAccessor getFileResourceAccessor() {
        return new FileResourceAccessor();
    }

    /**
     * A new instance per call, used only by getApplicationWorkNews.
     */
    private ApplicationWorkFileAccessor getAppWorkFileAccessor() {
        return new ApplicationWorkFileAccessor();
    }

    /**
     * Called twice for each application work file, once in the filter loop and once in the
     * converter, creating a separate instance each time.
     */
    private ApplicationAccessor getApplicationAccessor() {
        return new ApplicationAccessor();
    }

}

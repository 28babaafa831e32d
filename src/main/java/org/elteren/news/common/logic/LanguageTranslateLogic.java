/*
 * Resolves a display name in the requested language for an application, work, user or idea. Each
 * public lookup builds a fresh accessor, loads the language-tagged name rows, and turns them into
 * LangValuePair lists. All of them then go through one selection step, getValue. For application,
 * work and user names, only rows whose language code Language.hasLanguage accepts are kept. Idea
 * titles are copied without that check. The class-level @Transactional means each public call runs
 * inside a Spring-managed transaction when invoked through the bean.
 */
package org.elteren.news.common.logic;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.elteren.news.common.type.LangValuePair;
import org.elteren.service.accessor.db.ApplicationNameAccessor;
import org.elteren.service.accessor.db.UserNameAccessor;
import org.elteren.service.accessor.db.WorkNameAccessor;
import org.elteren.service.accessor.db.idea.IdeaAccessor;
import org.elteren.service.entity.db.ApplicationName;
import org.elteren.service.entity.db.UserName;
import org.elteren.service.entity.db.WorkName;
import org.elteren.service.entity.db.idea.Idea;
import org.elteren.service.entity.db.idea.IdeaTitle;
import org.elteren.service.entity.type.Language;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class LanguageTranslateLogic {
	/**
	 * Only rows whose language Language.hasLanguage accepts take part, so a name tagged with an
	 * unknown code is never returned, even as the fallback.
	 */
	public String getApplicationNameByAppId(long appId, String currentLang) {
		ApplicationNameAccessor applicationNameAccessor = new ApplicationNameAccessor();
		List<ApplicationName> applicationNameList = applicationNameAccessor.findByApplicationId(appId);
		List<LangValuePair> applicationNamePairList = getLangValuePairListByApplicationNameList(applicationNameList);
		return getValue(applicationNamePairList, currentLang);
	}

	public String getWorkNameByWorkId(long workId, String currentLang) {
		WorkNameAccessor workNameAccessor = new WorkNameAccessor();
		List<WorkName> workNameList = workNameAccessor.findByWorkId(workId);
		List<LangValuePair> workNamePairList = getLangValuePairListByWorkNameList(workNameList);
		return getValue(workNamePairList, currentLang);
	}

	/**
	 * Returns "" for a null set. The set's insertion order decides which title becomes the
	 * fallback, because getValue falls back to the first pair.
	 */
	public String getIdeaName(LinkedHashSet<IdeaTitle> ideaTitles, String currentLang){
		String result = "";
		if(ideaTitles != null){
			List<LangValuePair> langPairs = new ArrayList<LangValuePair>();
			for(IdeaTitle ideaTitle : ideaTitles){
				LangValuePair pair = new LangValuePair();
				pair.setLangCode(ideaTitle.getLangCode());
				pair.setValue(ideaTitle.getTitle());
				langPairs.add(pair);
			}
			result = getValue(langPairs, currentLang);
		}

		return result;
	}

	/**
	 * Loads the idea and reuses getIdeaName on its titles, so the same unfiltered title selection
	 * applies.
	 */
	public String getIdeaNameById(long ideaId, String currentLang){
		IdeaAccessor accessor = new IdeaAccessor();
		Idea idea = accessor.findIdea(ideaId);
		return getIdeaName(idea.getTitles(), currentLang);
	}
	public String getUserNameByUserid(long userId, String currentLang) {
		UserNameAccessor userNameAccessor = new UserNameAccessor();
		List<UserName> userNameList = userNameAccessor.findByUserId(userId);
		List<LangValuePair> langPair = getLangValuePairByUserNameList(userNameList);
		return getValue(langPair, currentLang);
	}
	
	/**
	 * Unlike the application and work variants, a null input list is passed through as null, and
	 * getValue turns that into "".
	 */
	private List<LangValuePair> getLangValuePairByUserNameList(List<UserName> userNameList){
		if (userNameList != null) {
			List<LangValuePair> result = new ArrayList<LangValuePair>();
			for (UserName userName : userNameList) {
				if (Language.hasLanguage(userName.getLangCode())) {
					LangValuePair pair = getLangValuePair(userName.getName(), userName.getLangCode());
					result.add(pair);
				}
			}
			return result;
		}
		return null;
	}

	private List<LangValuePair> getLangValuePairListByApplicationNameList(List<ApplicationName> applicationNameList) {
		List<LangValuePair> result = new ArrayList<LangValuePair>();
		for (ApplicationName item : applicationNameList) {
			if (Language.hasLanguage(item.getLangCode())) {
				LangValuePair pair = getLangValuePair(item.getName(), item.getLangCode());
				result.add(pair);
			}
		}
		return result;
	}

	private List<LangValuePair> getLangValuePairListByWorkNameList(List<WorkName> workNameList) {
		List<LangValuePair> result = new ArrayList<LangValuePair>();
		for (WorkName item : workNameList) {
			if (Language.hasLanguage(item.getLangCode())) {
				LangValuePair pair = getLangValuePair(item.getName(), item.getLangCode());
				result.add(pair);
			}
		}
		return result;
	}

	/**
	 * Builds one pair. The argument order is name, then langCode, which is the reverse of the
	 * setter order.
	 */
	private LangValuePair getLangValuePair(String name, String langCode) {
		LangValuePair pair = new LangValuePair();
		pair.setLangCode(langCode);
		pair.setValue(name);
		return pair;
	}

	/**
	 * Walks the whole list without breaking, so if several pairs share currentLang, the last one
	 * wins. A null or empty list yields "". Example: for [(en,"Alpha"),(ja,"")] and currentLang
	 * "ja", the match gives "", which is blank, so the result is "Alpha".
	 */
	private String getValue(List<LangValuePair> pairList, String currentLang) {
		String value = "";
		if (pairList != null && pairList.size() > 0) {
			for (LangValuePair pair : pairList) {
				// The comparison is exact and case-sensitive, so "EN" does not match "en".
				if (pair.getLangCode().equals(currentLang)) {
					value = pair.getValue();
				}
			}
			// fall back to the first entry when no value exists for the current language
			if (StringUtils.isBlank(value)) {
				value = pairList.get(0).getValue();
			}
		}
		return value;
	}
}

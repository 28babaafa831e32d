/*
 * Builds page and image URLs from ids and account names. Each one joins a base URL read from
 * SystemProperties with a fixed path, and the base is used as is, so it must end with a slash. Ids
 * of 0 or below and blank account names give null instead of a URL, so callers must check for
 * null.
 */
package org.elteren.news.system.util;

import org.apache.commons.lang3.StringUtils;

public class ConsumerReletedUtil {
	
	/**
	 * %s prints the long in decimal. For example, 57520 gives rdf1s57520i, and a negative id would
	 * keep its minus sign.
	 */
	public static String getFormalWorkId(long workId){
		//rdf1s%si
		return String.format("rdf1s%si", workId);
	}
	
	public static String getFormalAppId(long appId){
		//app1s%si
		return String.format("app1s%si", appId);
	}
	
	public static String getFormalIdeaId(long ideaId){
		//idea1s%si
		return String.format("idea1s%si", ideaId);
	}
	
	public static String getLinkDataUrl(){
		String url = SystemProperties.getInstance().getLinkDataSystemUrl();
		return url;
	}
	
	/**
	 * Uses the user base URL, while work pages use the general system URL and apps and ideas use
	 * their own bases. Changing the base for one kind leaves the others alone.
	 */
	public static String getLinkDataUserPageUrl(String userAccount){
		if(StringUtils.isNotBlank(userAccount)){
			//user/{account}/work
			String url = SystemProperties.getInstance().getUserLinkDataSystemUrl()+ "user/"+userAccount+"/work";
			return url;
		}else{
			return null;
		}
	}
	
	public static String getLinkDataWorkPageUrl(long workId){
		// /work/rdf1s57520i
		if(workId > 0l){
			String formalWorkId = getFormalWorkId( workId);
			String url = SystemProperties.getInstance().getLinkDataSystemUrl()+ "work/"+formalWorkId;
			return url;
		}else{
			return null;
		}
	}
	
	/**
	 * Returns null unless both checks pass. The file name is joined without any encoding, then
	 * .html, an empty key query and the work_information fragment are added.
	 */
	public static String getLinkDataWorkFilePageUrl(long workId,String fileName){
		// /work/rdf1s57520i
		if(workId > 0l && StringUtils.isNotBlank(fileName)){
			String formalWorkId = getFormalWorkId( workId);
			String url = SystemProperties.getInstance().getLinkDataSystemUrl()+ "work/"+formalWorkId+"/"+fileName+".html"+"?key=#work_information";
			return url;
		}else{
			return null;
		}
	}
	
	//app
	public static String getAppLinkDataAppPageUrl(long appId){
		if(appId > 0l){
			String formalAppId = getFormalAppId( appId);
			String url = SystemProperties.getInstance().getAppLinkDataSystemUrl()+ "app/"+formalAppId;
			return url;
		}else{
			return null;
		}
	}
	
	//user icon
	public static String getUserImageUrl(long userId){
		// For example, userId 42 gives the user base followed by user/image/42.
		// getUserImageErrorUrl gives the fallback image under the same base.
		if(userId > 0l){
			String url = SystemProperties.getInstance().getUserLinkDataSystemUrl()+ "user/image/"+userId;
			return url;
		}else{
			return null;
		}
	}
	
	//user icon defaut
	public static String getUserImageErrorUrl(){
		String url = SystemProperties.getInstance().getUserLinkDataSystemUrl()+ "img/no-user-image.png";
		return url;
	}
	
	public static String getAppLinkDataUserPageUrl(String userAccount){
		if(StringUtils.isNotBlank(userAccount)){
			//user/{account}/app
			String url = SystemProperties.getInstance().getUserLinkDataSystemUrl()+ "user/"+userAccount+"/app";
			return url;
		}else{
			return null;
		}
	}
	
	public static String getIdeaLinkDataPageUrl(long ideaId){
		// /idea/idea1s200735i
		if(ideaId > 0l){
			String formalIdeaId = getFormalIdeaId( ideaId);
			String url = SystemProperties.getInstance().getIdeaLinkDataSystemUrl()+ "idea/"+formalIdeaId;
			return url;
		}else{
			return null;
		}
	}
	
	public static String getIdeaLinkDataUserPageUrl(String userAccount){
		if(StringUtils.isNotBlank(userAccount)){
			//user/{account}/idea
			String url = SystemProperties.getInstance().getUserLinkDataSystemUrl()+ "user/"+userAccount+"/idea";
			return url;
		}else{
			return null;
		}
	}
}

/*
 * Gives out one shared instance, created on the first getInstance call. getText looks up message
 * keys through the ActionSupport that the calling thread (its request) set last, and returns an empty
 * string until that thread sets one.
 */
package org.elteren.news.system.util;

import com.opensymphony.xwork2.ActionSupport;

public class StrutsActionUtil {
	
	private static StrutsActionUtil instance = null;
	
	private static final ThreadLocal<ActionSupport> actionSupport = new ThreadLocal<ActionSupport>();

	private StrutsActionUtil() {
	}

	public String getText(String propertyKey) {
		if (actionSupport.get() == null) {
			return "";
		}
		return actionSupport.get().getText(propertyKey);
	}

	public static StrutsActionUtil getInstance() {
		if (instance == null) {
			instance = new StrutsActionUtil();
		}

		return instance;
	}
	
	public void setActionSupport(ActionSupport actionSupport){
		StrutsActionUtil.actionSupport.set(actionSupport);
	}
}

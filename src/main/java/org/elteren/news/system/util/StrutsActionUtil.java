/*
 * Gives out one shared instance, created on the first getInstance call. getText looks up message
 * keys through whatever ActionSupport was set last, and returns an empty string until one is set.
 */
package org.elteren.news.system.util;

import com.opensymphony.xwork2.ActionSupport;

public class StrutsActionUtil {
	
	private static StrutsActionUtil instance = null;
	
	private ActionSupport actionSupport;

	private StrutsActionUtil() {
	}

	public String getText(String propertyKey) {
		if (actionSupport == null) {
			return "";
		}
		return actionSupport.getText(propertyKey);
	}

	public static StrutsActionUtil getInstance() {
		if (instance == null) {
			instance = new StrutsActionUtil();
		}

		return instance;
	}
	
	public void setActionSupport(ActionSupport actionSupport){
		this.actionSupport = actionSupport;
	}
}

package org.elteren.news.system.action;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.result.ServletDispatcherResult;

import com.opensymphony.xwork2.ActionInvocation;

/**
 * Forwards to the page that the action names in resultUrl (the html output); with no page, the
 * response is left as the action wrote it (the xml, rss and json outputs).
 */
public class NewsFeedResult extends ServletDispatcherResult {
	private static final long serialVersionUID = -3284133512634581042L;

	@Override
	public void doExecute(String finalLocation, ActionInvocation invocation) throws Exception {
		if (StringUtils.isNotEmpty(finalLocation)) {
			super.doExecute(finalLocation, invocation);
		}
	}
}

/*
 * Holds one process-wide ServletContext in a static field. setServletContext must run before
 * getRealPath or getContextPath, or those throw NullPointerException.
 */
package org.elteren.news.system.util;

import javax.servlet.ServletContext;

public final class ServletUtil {

	private static ServletContext servletContext = null;

	/**
	 * @return the servletContext
	 */
	public static ServletContext getServletcontext() {
		return servletContext;
	}
	
	
	public static String getRealPath() {
		return servletContext.getRealPath("/");
	}
	
	public static String getContextPath() {
		return servletContext.getContextPath();
	}

	/**
	 * @param servletContext
	 *            the servletContext to set
	 */
	public static void setServletContext(ServletContext servletContext) {
		ServletUtil.servletContext = servletContext;
	}

}

/*
 * Loads system settings once per JVM from two properties files under the web application's real
 * path. A host-specific file (or a Windows one) loads first, then a common file is appended to it.
 * The getters read link-data URLs from that merged configuration.
 */
package org.elteren.news.system.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang3.SystemUtils;

public class SystemProperties {

	private PropertiesConfiguration config;

	/**
	 * Created eagerly when the class loads, so a missing or unreadable file makes class
	 * initialization fail with an IllegalStateException.
	 */
	private static final SystemProperties INSTANCE = new SystemProperties();

	private SystemProperties() {
		try {
			initProperties();
		} catch (ConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static SystemProperties getInstance() {
		return INSTANCE;
	}

	private void initProperties() throws ConfigurationException {
		// The host-specific file must load first so that it becomes the base configuration that
		// the common file is appended to.
		init(getConfigPath());
		init(getCommonConfigPath());
	}

	private String getHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * On a host named web1, this gives "/WEB-INF/config/properties/system.web1.properties". On
	 * Windows, the host name is never looked up.
	 */
	private String getConfigFilePath(final String dir, final String prefix, final String extention) {
		if (SystemUtils.IS_OS_WINDOWS)
			return dir + "/" + prefix + ".windows." + extention;
		else {
			String hostname = getHostName();
			return dir + "/" + prefix + "." + hostname + "." + extention;
		}
	}

	private String getCommonConfigPath() {
		return "/WEB-INF/config/properties/system.common.properties";
	}

	private String getConfigPath() {
		return getConfigFilePath("/WEB-INF/config/properties", "system", "properties");
	}

	protected void init(String fileName) throws ConfigurationException {
		PropertiesConfiguration probConfig = new PropertiesConfiguration(ServletUtil.getRealPath() + fileName);
		// The first call sets config, and each later call appends to it.
		if (config != null)
			config.append(probConfig);
		else
			config = probConfig;
	}

	public String getLinkDataSystemUrl() {
		return config.getString("linkdata.system.url");
	}

	public String getAppLinkDataSystemUrl() {
		return config.getString("app.linkdata.system.url");
	}

	public String getIdeaLinkDataSystemUrl() {
		return config.getString("idea.linkdata.system.url");
	}

	public String getUserLinkDataSystemUrl() {
		return config.getString("user.linkdata.system.url");
	}
}

/*
 * Servlet lifecycle listener that logs start and shutdown banners. On startup it hands the servlet
 * context to ServletUtil, between the "will start" and "have started" banners. On shutdown it only
 * logs, with no work done between its two banners.
 */
package org.elteren.news.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;
import org.elteren.news.system.util.ServletUtil;

public class WebContextListener implements ServletContextListener {

    /**
     * One shared log4j logger for both lifecycle callbacks.
     */
    private final static Logger LOGGER = Logger.getLogger(WebContextListener.class);

    @Override
    public void contextDestroyed(ServletContextEvent sce) {

        LOGGER.info("==================================================");
        LOGGER.info("=                                                =");
        LOGGER.info("=         news.linkdata will shut down            =");
        LOGGER.info("=                                                =");
        LOGGER.info("==================================================");

        // Nothing runs between the two shutdown banners, so the second one follows the first
        // immediately.
        LOGGER.info("==================================================");
        LOGGER.info("=                                                =");
        LOGGER.info("=         news.linkdata have shut down            =");
        LOGGER.info("=                                                =");
        LOGGER.info("==================================================");

    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {

        LOGGER.info("==================================================");
        LOGGER.info("=                                                =");
        LOGGER.info("=           news.linkdata will start              =");
        LOGGER.info("=                                                =");
        LOGGER.info("==================================================");

        // The "have started" banner below is logged only after ServletUtil has received the
        // context. If that call throws, the banner never appears.
        ServletUtil.setServletContext(sce.getServletContext());

        LOGGER.info("==================================================");
        LOGGER.info("=                                                =");
        LOGGER.info("=           news.linkdata have started            =");
        LOGGER.info("=                                                =");
        LOGGER.info("==================================================");
    }

}

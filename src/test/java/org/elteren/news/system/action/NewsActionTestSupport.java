package org.elteren.news.system.action;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.servlet.ServletContextEvent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts2.StrutsSpringJUnit4TestCase;
import org.elteren.news.listener.WebContextListener;
import org.elteren.news.system.type.LinkHTMLLineNewsFeed;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Runs the mapped actions through Struts and Spring on the rows of news-data.sql, with the web app
 * of src/main/webapp started as in Jetty. This machine's settings file is copied from
 * system.common.properties, as the README says.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
@Sql("/news-data.sql")
public abstract class NewsActionTestSupport<T> extends StrutsSpringJUnit4TestCase<T> {
	static {
		try {
			Path properties = Paths.get("src/main/webapp/WEB-INF/config/properties");
			Path hostProperties = properties.resolve("system." + InetAddress.getLocalHost().getHostName() + ".properties");
			if (!Files.exists(hostProperties)) {
				Files.copy(properties.resolve("system.common.properties"), hostProperties);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		new WebContextListener().contextInitialized(new ServletContextEvent(new MockServletContext("file:src/main/webapp")));
	}

	/**
	 * Executes the action with the parameters, given as name and value pairs, and returns what it
	 * wrote.
	 */
	protected String execute(String uri, String... parameters) throws Exception {
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		return executeAction(uri);
	}

	/**
	 * The text of a document that the xml output wrote, which must parse.
	 */
	protected static String xmlText(String xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		assertEquals("newsfeedxmlwrapper", root.getNodeName());
		return root.getTextContent();
	}

	/**
	 * The lines of a document that the json output wrote, which must parse.
	 */
	protected static String jsonText(String json) throws Exception {
		StringBuilder lines = new StringBuilder();
		for (JsonNode line : new ObjectMapper().readTree(json)) {
			lines.append(line.get("newsLine").asText()).append('\n');
		}
		return lines.toString();
	}

	/**
	 * The news lines of an html output, one string.
	 */
	@SuppressWarnings("unchecked")
	protected String htmlLines() {
		assertEquals("/WEB-INF/content/newsFeed.jsp", response.getForwardedUrl());
		StringBuilder lines = new StringBuilder();
		for (LinkHTMLLineNewsFeed line : (List<LinkHTMLLineNewsFeed>) findValueAfterExecute("htmlNewsFeedLines")) {
			lines.append(line.getNewsLine()).append('\n');
		}
		return lines.toString();
	}
}

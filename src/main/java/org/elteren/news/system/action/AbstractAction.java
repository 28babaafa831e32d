/*
 * Base Struts action for the news feed endpoints. A subclass action method fills outNewsFeed and
 * then calls handleHtmlNewsLineResult. That method uses the requested output type to call one of
 * four abstract render hooks. For HTML, the hook stores lines for a JSP. For XML, JSON and RSS,
 * the hooks call the helpers here, which write directly to the servlet response. Request state
 * such as language, output type, user ids and feed size arrives through public setters. The
 * logged-in user is detected by a positive loginUserId.
 */
package org.elteren.news.system.action;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.Preparable;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.io.FeedException;
import com.sun.syndication.io.SyndFeedOutput;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.elteren.news.system.logic.type.LinkRssFeed;
import org.elteren.news.system.type.LinkHTMLLineNewsFeed;
import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.type.NewsFeedOutType;
import org.elteren.news.system.type.NewsFeedXmlWrapper;
import org.elteren.news.system.util.Constant;
import org.elteren.news.system.util.RssFeedRomeUtil;
import org.elteren.news.system.util.StrutsActionUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;

public abstract class AbstractAction extends ActionSupport implements ServletResponseAware, Preparable {
	private static final long serialVersionUID = 1944180995381559639L;

	/**
	 * Number of feed items asked for. It is 10 unless a request value overrides it through the
	 * public setter.
	 */
	private int newsFeedSize = 10;
	/**
	 * Raw feed filled by the subclass action methods. The render hooks then convert it.
	 */
	protected List<LinkNewsFeed> outNewsFeed;
	protected List<LinkHTMLLineNewsFeed> htmlNewsFeedLines;

	private HttpServletResponse servletResponse;
	private long loginUserId;
	private String lang;
	private NewsFeedOutType htmlNewsFeedOutType;
	private String resultUrl;
	private long userId;

	@Autowired
	private RssFeedRomeUtil rssFeedRomeUtil;

	public int getNewsFeedSize() {
		return newsFeedSize;
	}

	public void setNewsFeedSize(int newsFeedSize) {
		this.newsFeedSize = newsFeedSize;
	}

	/**
	 * A blank language is replaced by "en" and stored, so later getLang calls also return "en".
	 */
	protected String getCurrentLang() {
		if (StringUtils.isBlank(lang)) {
			lang = "en";
		}
		return lang;
	}

	public void setServletResponse(HttpServletResponse servletResponse) {
		this.servletResponse = servletResponse;
	}

	protected HttpServletResponse getServletResponse() {
		return servletResponse;
	}

	@Override
	public void prepare() throws Exception {
		StrutsActionUtil.getInstance().setActionSupport(this);
	}

	public abstract void showHtmlNewsLineOutPutAsHtmlPage();

	public abstract void showHtmlNewsLineOutPutAsRss();

	public abstract void showHtmlNewsLineOutPutAsXML();

	public abstract void showHtmlNewsLineOutPutAsJSON();

	/**
	 * Wraps the list in NewsFeedXmlWrapper and marshals it with JAXB into a fresh DOM document,
	 * which is returned as a transform source. A null list gives null.
	 */
	protected Source getMarshelledXMLSource(List<LinkHTMLLineNewsFeed> htmlNewsFeed)
			throws JAXBException, ParserConfigurationException {
		if (htmlNewsFeed != null) {
			NewsFeedXmlWrapper wrapper = new NewsFeedXmlWrapper();
			wrapper.setLinkNewsFeed(htmlNewsFeed);
			JAXBContext jaxbContext = JAXBContext.newInstance(NewsFeedXmlWrapper.class, LinkHTMLLineNewsFeed.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.newDocument();
			jaxbMarshaller.marshal(wrapper, document);
			return new DOMSource(document);
		}
		return null;
	}

	/**
	 * HTML keeps a JSP result URL. The other types write the body themselves and clear resultUrl.
	 * XML alone returns "input" instead of SUCCESS. If no output type was set, no hook runs and
	 * SUCCESS is returned.
	 */
	protected String handleHtmlNewsLineResult() {
		if (getNewsFeedOutType() == NewsFeedOutType.HTML) {
			showHtmlNewsLineOutPutAsHtmlPage();
			setResultUrl(getDefaultHtmlNewsFeedPage());
		} else if (getNewsFeedOutType() == NewsFeedOutType.JSON) {
			showHtmlNewsLineOutPutAsJSON();
			setResultUrl("");
		} else if (getNewsFeedOutType() == NewsFeedOutType.XML) {
			showHtmlNewsLineOutPutAsXML();
			setResultUrl("");
			return "input";
		} else if (getNewsFeedOutType() == NewsFeedOutType.RSS) {
			showHtmlNewsLineOutPutAsRss();
			setResultUrl("");
		}

		return SUCCESS;
	}

	/**
	 * An identity transformer copies the marshalled DOM to the response output stream. Failures
	 * are only printed, so the client may get a partial or empty body.
	 */
	protected void XMLOutputHelper(List<LinkHTMLLineNewsFeed> newsFeedList) {
		try {
			Source source = getMarshelledXMLSource(newsFeedList);
			getServletResponse().setCharacterEncoding(Constant.ENCODING);
			getServletResponse().setContentType("text/xml");
			TransformerFactory.newInstance().newTransformer()
					.transform(source, new StreamResult(getServletResponse().getOutputStream()));
		} catch (JAXBException | ParserConfigurationException | TransformerException
				| TransformerFactoryConfigurationError | IOException e) {
			e.printStackTrace();
		}
	}

	protected void JSONOutputHelper(List<LinkHTMLLineNewsFeed> newsFeedList) {
		// Encoding and content type are set before getWriter is called. The servlet API ignores a
		// character encoding set after the writer is obtained.
		getServletResponse().setCharacterEncoding(Constant.ENCODING);
		getServletResponse().setContentType("application/json");
		try {
			new ObjectMapper().writeValue(getServletResponse().getWriter(), newsFeedList);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The RSS feed is built into a Rome SyndFeed and written to the response writer as
	 * application/rss+xml. Errors are printed, not rethrown.
	 */
	protected void RSSOutputHelper(LinkRssFeed linkRssFeed) {
		getServletResponse().setCharacterEncoding(Constant.ENCODING);
		getServletResponse().setContentType("application/rss+xml");
		SyndFeed syndFeed = rssFeedRomeUtil.getSyndFeed(linkRssFeed);
		SyndFeedOutput syndOutput = rssFeedRomeUtil.getSyndFeedOutput();
		try {
			syndOutput.output(syndFeed, getServletResponse().getWriter());
		} catch (IOException | FeedException e) {
			e.printStackTrace();
		}
	}

	public long getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(long loginUserId) {
		this.loginUserId = loginUserId;
	}

	public String getLang() {
		return lang;
	}

	/**
	 * Also sets the Struts ActionContext locale, so text lookups for this request follow the same
	 * language.
	 */
	public void setLang(String lang) {
		ActionContext.getContext().setLocale(new Locale(lang));
		this.lang = lang;
	}

	public List<LinkHTMLLineNewsFeed> getHtmlNewsFeedLines() {
		return htmlNewsFeedLines;
	}

	public void setHtmlNewsFeedLines(List<LinkHTMLLineNewsFeed> htmlNewsFeedLines) {
		this.htmlNewsFeedLines = htmlNewsFeedLines;
	}

	public NewsFeedOutType getNewsFeedOutType() {
		return htmlNewsFeedOutType;
	}

	/**
	 * Matching is exact and lowercase, for example "json" maps to JSON but "JSON" does not. An
	 * unrecognized value leaves the previous type, which is initially null.
	 */
	public void setNewsFeedOutType(String newsFeedOutType) {
		if (newsFeedOutType.equals("html")) {
			this.htmlNewsFeedOutType = NewsFeedOutType.HTML;
		} else if (newsFeedOutType.equals("json")) {
			this.htmlNewsFeedOutType = NewsFeedOutType.JSON;
		} else if (newsFeedOutType.equals("xml")) {
			this.htmlNewsFeedOutType = NewsFeedOutType.XML;
		} else if (newsFeedOutType.equals("rss")) {
			this.htmlNewsFeedOutType = NewsFeedOutType.RSS;
		}
	}

	public String getResultUrl() {
		return resultUrl;
	}

	public void setResultUrl(String resultUrl) {
		this.resultUrl = resultUrl;
	}

	/**
	 * The JSP used as the result for HTML output.
	 */
	protected String getDefaultHtmlNewsFeedPage() {
		return "/WEB-INF/content/newsFeed.jsp";
	}

	/**
	 * Login ids start at 0 when not set, so any positive value counts as a logged-in user.
	 */
	protected boolean isLoginUserExists() {
		return getLoginUserId() > 0;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}

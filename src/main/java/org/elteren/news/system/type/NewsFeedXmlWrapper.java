/*
 * Root JAXB element holding a list of rendered lines. Each line is written as a newsfeed element
 * that wraps a newsline.
 */
package org.elteren.news.system.type;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="newsfeedxmlwrapper")
public class NewsFeedXmlWrapper
{
   /**
    * If the list is null or empty, the root element is written with no children.
    */
   private List<LinkHTMLLineNewsFeed> linkNewsFeed;

   @XmlElement(name = "newsfeed")
   public List<LinkHTMLLineNewsFeed> getLinkNewsFeed()
   {
      return linkNewsFeed;
   }

   public void setLinkNewsFeed(List<LinkHTMLLineNewsFeed> linkNewsFeed)
   {
      this.linkNewsFeed = linkNewsFeed;
   }
   
   
}

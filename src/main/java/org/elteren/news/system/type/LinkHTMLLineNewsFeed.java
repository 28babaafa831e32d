/*
 * Holds one pre-rendered news line, which JAXB writes as a newsline element.
 */
package org.elteren.news.system.type;

import javax.xml.bind.annotation.XmlElement;

public class LinkHTMLLineNewsFeed
{

   private String newsLine;

   @XmlElement(name = "newsline")
   public String getNewsLine()
   {
      return newsLine;
   }

   public void setNewsLine(String newsLine)
   {
      this.newsLine = newsLine;
   }

}

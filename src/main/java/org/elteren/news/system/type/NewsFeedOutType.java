/*
 * Lists the output formats a news feed can be rendered in.
 */
package org.elteren.news.system.type;

public enum NewsFeedOutType
{
   HTML, XML, JSON, RSS
}

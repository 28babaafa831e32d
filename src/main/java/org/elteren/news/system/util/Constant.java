/*
 * Shared string constants for the character encoding name and the root domain id.
 */
package org.elteren.news.system.util;

public class Constant
{
  public static final String ENCODING = "UTF-8";
  
  public static final String LINKDATA_ROOT_DOMAIN_ID = "elteren.org";
}

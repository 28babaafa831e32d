/*
 * Tests of the news gatherers called directly through Spring on the seeded rows: who sees private
 * items, the order, length and uniqueness of a feed, the language of names, and the kinds of news
 * a work feed holds. Each test sets the gatherer's current language before reading, and the names
 * helper flattens items into their work, app and idea names.
 */
package org.elteren.news.system.gatherer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.elteren.news.system.type.LinkNewsFeed;
import org.elteren.news.system.type.NewsFeedType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rules that the news rest on, on the rows of news-data.sql: alice (1) owns public and private
 * items, bob (2) likes, follows and proposes.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
@Sql("/news-data.sql")
public class NewsGathererTest {
	@Autowired
	private LinkDataNewsGatherer gatherer;

	@Autowired
	private AppLinkDataNewsGatherer appGatherer;

	@Test
	public void privateItemsAreShownToTheirCreatorAlone() throws Exception {
		gatherer.setCurrentLang("en");
		// User 1's news viewed by user 2: public items show, alice's private ones do not.
		List<String> seenByBob = names(gatherer.getUserNewsFeed(1L, 2L, 50, null));
		assertTrue(seenByBob.containsAll(List.of("Public Work", "Public App", "Public Idea")));
		assertFalse(seenByBob.contains("Private Work") || seenByBob.contains("Private App")
				|| seenByBob.contains("Private Idea"));

		// The same news viewed by alice, the creator, does include them.
		List<String> seenByAlice = names(gatherer.getUserNewsFeed(1L, 1L, 50, null));
		assertTrue(seenByAlice.containsAll(List.of("Private Work", "Private App", "Private Idea")));

		List<String> seenByAnonymous = names(gatherer.getDefaultNewsFeed(50, null));
		assertTrue(seenByAnonymous.containsAll(List.of("Public Work", "Public App", "Public Idea")));
		assertFalse(seenByAnonymous.contains("Private Work") || seenByAnonymous.contains("Private App")
				|| seenByAnonymous.contains("Private Idea"));

		// The user feed without a viewer id, and the app gatherer's user feed, must also hide the
		// private idea.
		List<String> userSeenByAnonymous = names(gatherer.getUserNewsFeed(1L, 50, null));
		assertTrue(userSeenByAnonymous.contains("Public Idea"));
		assertFalse(userSeenByAnonymous.contains("Private Idea"));
		appGatherer.setCurrentLang("en");
		List<String> appUserSeenByAnonymous = names(appGatherer.getNewsFeedForUser(1L, 50));
		assertTrue(appUserSeenByAnonymous.contains("Public Idea"));
		assertFalse(appUserSeenByAnonymous.contains("Private Idea"));
	}

	@Test
	public void newsComeNewestFirstCutToSizeWithoutDuplicates() throws Exception {
		gatherer.setCurrentLang("en");
		// Exactly one work_preference item is expected, which catches a like being listed twice.
		List<LinkNewsFeed> news = gatherer.getDefaultNewsFeed(1L, 50, null);
		assertEquals(1, news.stream().filter(feed -> feed.getNewsFeedType() == NewsFeedType.work_preference).count());

		// Asking for 3 must give the first 3 of the full list, so the feed is sorted before it is
		// cut.
		List<LinkNewsFeed> firstThree = gatherer.getDefaultNewsFeed(1L, 3, null);
		assertEquals(news.subList(0, 3), firstThree);
		// Dates may tie but never rise, that is newest first.
		for (int i = 1; i < news.size(); i++) {
			assertFalse(news.get(i).getUpdateDate().after(news.get(i - 1).getUpdateDate()));
		}
	}

	@Test
	public void namesComeInTheRequestedLanguageElseTheFirstOne() throws Exception {
		gatherer.setCurrentLang("ja");
		// a request in another language on the same gatherer
		Thread otherRequest = new Thread(() -> gatherer.setCurrentLang("en"));
		// After the other thread sets en and ends, this thread must still read ja, so the current
		// language has to be held per thread.
		otherRequest.start();
		otherRequest.join();
		LinkNewsFeed work = gatherer.getWorkNewsFeed(10L, 50, null).stream()
				.filter(feed -> feed.getNewsFeedType() == NewsFeedType.work).findFirst().get();
		// Both the work name and the updater name come from their ja rows.
		assertEquals("Kokai Work", work.getWorkName());
		assertEquals("Arisu", work.getUpdaterName());

		gatherer.setCurrentLang("en");
		LinkNewsFeed preference = gatherer.getWorkNewsFeed(10L, 50, null).stream()
				.filter(feed -> feed.getNewsFeedType() == NewsFeedType.work_preference).findFirst().get();
		assertEquals("Public Work", preference.getWorkName());
		assertEquals("Bobu", preference.getRelatedUserName());
	}

	@Test
	public void workNewsHoldEveryKindOfNewsOfTheWork() throws Exception {
		gatherer.setCurrentLang("en");
		List<NewsFeedType> types = new ArrayList<NewsFeedType>();
		// Work 10's news viewed by user 2 must hold each of these six kinds.
		for (LinkNewsFeed feed : gatherer.getWorkNewsFeed(10L, 2L, 50, null)) {
			types.add(feed.getNewsFeedType());
		}
		assertTrue(types.containsAll(List.of(NewsFeedType.work, NewsFeedType.work_preference, NewsFeedType.file_resource,
				NewsFeedType.work_idea, NewsFeedType.idea_popularity, NewsFeedType.app_work)));
	}

	/**
	 * Adds three entries per item, whichever kind it is, so a name is found wherever the item
	 * keeps it.
	 */
	private static List<String> names(List<LinkNewsFeed> news) {
		List<String> names = new ArrayList<String>();
		for (LinkNewsFeed feed : news) {
			names.add(feed.getWorkName());
			names.add(feed.getAppName());
			names.add(feed.getIdeaName());
		}
		return names;
	}
}

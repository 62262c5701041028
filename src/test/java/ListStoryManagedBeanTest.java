import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.verify;

import es.uvigo.esei.dgss.teama.microstories.entities.Story;
import es.uvigo.esei.dgss.teama.microstories.entities.Theme;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the story list page's bean with the story service on the sample data.
 */
public class ListStoryManagedBeanTest {
	// The newest 10 of the 13 sample stories
	private static final List<Long> RECENT_PAGE = List.of(13L, 12L, 11L, 10L, 9L, 8L, 7L, 6L, 5L, 4L);
	
	// The bean under test
	private ListStoryManagedBean bean;
	
	// The request parameters of the mocked FacesContext
	private Map<String, String> requestParameters;
	
	// The mocked FacesContext
	private FacesContext context;
	
	/**
	 * Creates the bean as the server does and mocks the FacesContext.
	 */
	@Before
	public void setUp() throws Exception {
		requestParameters = new HashMap<>();
		context = TestSupport.mockFacesContext(requestParameters);
		bean = new ListStoryManagedBean();
		TestSupport.inject(bean, "storyService", TestSupport.storyService());
		bean.init();
	}
	
	/**
	 * Gets the ids of the stories that the actual page shows.
	 */
	private List<Long> pageIds() {
		return bean.getStoryGroup().stream().map(Story::getId).collect(Collectors.toList());
	}
	
	/**
	 * Browsing shows the newest 10 stories as page 1.
	 */
	@Test
	public void browseShowsNewestTenFirst() {
		assertEquals(RECENT_PAGE, pageIds());
		assertEquals("13", bean.getStoryCount());
	}
	
	/**
	 * The 11 stories found make 2 pages, and selectedPage=2 shows the one left.
	 */
	@Test
	public void searchIsPaged() {
		bean.setSearchText("lighthouse");
		assertEquals(List.of(1, 2), bean.getNumPagesAsList());
		assertEquals(List.of(11L, 10L, 9L, 8L, 7L, 6L, 5L, 4L, 3L, 2L), pageIds());
		requestParameters.put("selectedPage", "2");
		assertEquals(List.of(1L), pageIds());
		assertEquals("true", bean.isActualPage(2));
	}
	
	/**
	 * Reset clears the search and its page links, gives the recent stories back and redirects to
	 * the index page.
	 */
	@Test
	public void resetGivesRecentStoriesBack() throws Exception {
		bean.setSearchText("garden");
		bean.resetIndex();
		assertNull(bean.getSearchText());
		assertEquals(List.of(), bean.getNumPagesAsList());
		assertEquals(RECENT_PAGE, pageIds());
		verify(context.getExternalContext()).redirect("index.xhtml");
	}
	
	/**
	 * Content of up to 60 characters is shown whole and longer content is cut to 60.
	 */
	@Test
	public void contentIsCutAfterSixtyCharacters() {
		String sixty = "x".repeat(60);
		assertEquals(sixty, bean.formatContent(sixty));
		assertEquals(sixty, bean.formatContent(sixty + "y"));
	}
	
	/**
	 * The date shows the hour on a 24-hour clock.
	 */
	@Test
	public void dateShowsAfternoonHours() {
		Calendar date = Calendar.getInstance();
		date.set(2026, Calendar.JANUARY, 12, 15, 30, 5);
		assertEquals("12/01/2026 - 15:30:05", bean.formatPublicationDate(date.getTime()));
	}
	
	/**
	 * The themes text names the second theme only when there is one.
	 */
	@Test
	public void themesTextWithAndWithoutSecondTheme() {
		assertEquals("Horror", bean.formatThemes(Theme.HORROR, null));
		assertEquals("Science fiction, Children's", bean.formatThemes(Theme.SCIENCEFICTION, Theme.CHILDRENS));
	}
}

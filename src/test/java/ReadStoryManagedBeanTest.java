import static org.junit.Assert.assertEquals;

import es.uvigo.esei.dgss.teama.microstories.entities.Genre;
import es.uvigo.esei.dgss.teama.microstories.entities.Theme;

import java.util.Map;

import org.junit.Test;

/**
 * Tests of the read story page's bean.
 */
public class ReadStoryManagedBeanTest {
	// The bean under test
	private ReadStoryManagedBean bean = new ReadStoryManagedBean();
	
	/**
	 * doFindById loads the story that storyIdParam names, here one with two themes.
	 */
	@Test
	public void findByIdLoadsTheStory() throws Exception {
		TestSupport.mockFacesContext(Map.of("storyIdParam", "2"));
		bean.storyService = TestSupport.storyService();
		bean.doFindById();
		assertEquals("Messages in Bottles", bean.getTitle());
		assertEquals("Luis Mora", bean.getAuthor());
		assertEquals(Genre.STORY, bean.getGenre());
		assertEquals(Theme.ROMANCE, bean.getThemeA());
		assertEquals(Theme.ADVENTURES, bean.getThemeB());
	}
	
	/**
	 * The themes text names one theme, or both, the second first.
	 */
	@Test
	public void themesTextWithOneAndTwoThemes() {
		bean.setThemeA(Theme.HORROR);
		assertEquals("Theme: Horror", bean.getThemes());
		bean.setThemeB(Theme.THRILLER);
		assertEquals("Themes:  Thriller Horror", bean.getThemes());
	}
}

import static org.junit.Assert.assertEquals;

import es.uvigo.esei.dgss.teama.microstories.entities.Story;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Tests of the story service on the sample data.
 */
public class StoryEJBTest {
	
	/**
	 * The search finds the text in the title (story 1) or only in the content (the others),
	 * whatever the case, newest first.
	 */
	@Test
	public void searchMatchesTitleOrContentIgnoringCase() throws Exception {
		List<Long> ids = TestSupport.storyService().searchByText("LightHouse").stream()
			.map(Story::getId).collect(Collectors.toList());
		assertEquals(List.of(11L, 10L, 9L, 8L, 7L, 6L, 5L, 4L, 3L, 2L, 1L), ids);
	}
}

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import es.uvigo.esei.dgss.teama.microstories.service.StoryEJB;

import java.lang.reflect.Field;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.persistence.Persistence;

/**
 * What the server gives the beans, made for the tests. It extends FacesContext only to reach
 * setCurrentInstance.
 */
public abstract class TestSupport extends FacesContext {
	
	/**
	 * Creates the story service on the persistence unit, switched to an in-memory H2 database
	 * holding the sample data.
	 *
	 * @return the story service
	 * @throws Exception if the entity manager cannot be injected
	 */
	public static StoryEJB storyService() throws Exception {
		StoryEJB storyService = new StoryEJB();
		inject(storyService, "em", Persistence.createEntityManagerFactory("microstories", Map.of(
			"javax.persistence.transactionType", "RESOURCE_LOCAL",
			"javax.persistence.jdbc.url", "jdbc:h2:mem:microstories;DB_CLOSE_DELAY=-1")).createEntityManager());
		return storyService;
	}
	
	/**
	 * Sets a field as the server injects it.
	 *
	 * @param target the object that holds the field
	 * @param name the field name
	 * @param value the value to set
	 * @throws Exception if there is no such field
	 */
	public static void inject(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
	
	/**
	 * Makes a mocked FacesContext the current one.
	 *
	 * @param requestParameters the request parameters that it gives
	 * @return the mocked FacesContext
	 */
	public static FacesContext mockFacesContext(Map<String, String> requestParameters) {
		FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
		when(context.getExternalContext().getRequestParameterMap()).thenReturn(requestParameters);
		setCurrentInstance(context);
		return context;
	}
}

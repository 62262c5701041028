package es.uvigo.esei.dgss.teama.microstories.service;

import es.uvigo.esei.dgss.teama.microstories.entities.Story;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * The story service.
 */
@Stateless
public class StoryEJB {
	// The entity manager of the stories
	@PersistenceContext
	private EntityManager em;
	
	/**
	 * Lists every story.
	 *
	 * @return the stories, newest publication first
	 */
	public List<Story> listRecents() {
		return em.createQuery("SELECT s FROM Story s ORDER BY s.publicationDate DESC", Story.class)
			.getResultList();
	}
	
	/**
	 * Searches the stories whose title or content contains a text, ignoring case.
	 *
	 * @param text the text to search
	 * @return the stories found, newest publication first
	 */
	public List<Story> searchByText(String text) {
		return em.createQuery("SELECT s FROM Story s WHERE LOWER(s.title) LIKE :text"
			+ " OR LOWER(s.content) LIKE :text ORDER BY s.publicationDate DESC", Story.class)
			.setParameter("text", "%" + text.toLowerCase() + "%")
			.getResultList();
	}
	
	/**
	 * Gets a story.
	 *
	 * @param id the story identifier
	 * @return the story, null when there is none with that id
	 */
	public Story getStory(long id) {
		return em.find(Story.class, id);
	}
}

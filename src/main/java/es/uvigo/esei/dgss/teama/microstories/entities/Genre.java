package es.uvigo.esei.dgss.teama.microstories.entities;

/**
 * The genres of a story.
 */
public enum Genre {
	/** A story in prose. */
	STORY,
	/** A poem. */
	POETRY;
	
	/**
	 * Gets the name to show in the web pages.
	 *
	 * @return the constant's name with only its first letter in upper case
	 */
	public String getName() {
		return name().charAt(0) + name().substring(1).toLowerCase();
	}
}
